/*
 * Stores mDNS records keyed by service name, with every method locked on the store so concurrent
 * callers see consistent contents. Lookups by service name hit the map directly. findMatching and
 * findByNameAndType instead scan every value for a record matching both service id and uuid.
 */
package bluetooth.explorer;

import com.zalsalia.cymeren.core.android.explorers.AndroidMdnsRecord;

import app.auth.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MdnsRecordStore {
    public Map<String, AndroidMdnsRecord> records = new HashMap();

    public void addRecord(AndroidMdnsRecord info) {
        synchronized (this) {
            // A record with the same service name replaces the earlier one.
            this.records.put(info.getServiceName(), info);
        }
    }

    public void clearRecords() {
        synchronized (this) {
            this.records.clear();
        }
    }

    public boolean hasRecord(String mdnsServiceName) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.records.containsKey(mdnsServiceName);
        }
        return containsKey;
    }

    public AndroidMdnsRecord findMatching(AndroidMdnsRecord mdnsRemoteRecord) {
        synchronized (this) {
            if (mdnsRemoteRecord == null) {
                return null;
            }
            // Matches on the remote record's service id and uuid, not its service name.
            return findByNameAndType(mdnsRemoteRecord.getServiceId(), mdnsRemoteRecord.getUuid());
        }
    }

    public AndroidMdnsRecord getRecord(String name) {
        AndroidMdnsRecord androidMdnsRecord;
        synchronized (this) {
            androidMdnsRecord = this.records.get(name);
        }
        return androidMdnsRecord;
    }

    public AndroidMdnsRecord findByNameAndType(String sid, String name) {
        synchronized (this) {
            // A null or empty uuid or service id returns null without scanning.
            if (StringUtil.isNullOrEmpty(name) || StringUtil.isNullOrEmpty(sid)) {
                return null;
            }
            Iterator<AndroidMdnsRecord> it = this.records.values().iterator();
            while (it.hasNext()) {
                AndroidMdnsRecord record = it.next();
                // Returns the first match. HashMap iteration order is unspecified, so if several
                // records match, which one comes back is arbitrary.
                if (name.equals(record.getUuid()) && sid.equals(record.getServiceId())) {
                    return record;
                }
            }
            return null;
        }
    }

    public AndroidMdnsRecord removeRecord(String name) {
        AndroidMdnsRecord remove;
        synchronized (this) {
            remove = this.records.remove(name);
        }
        return remove;
    }

    public void replaceRecord(AndroidMdnsRecord lost, AndroidMdnsRecord found) {
        synchronized (this) {
            // Removes by the lost record's name before putting the found one. When both share a
            // name, the found record is what remains.
            this.records.remove(lost.getServiceName());
            this.records.put(found.getServiceName(), found);
        }
    }
}
