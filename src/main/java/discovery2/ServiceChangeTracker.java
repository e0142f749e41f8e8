/*
 * Collects pending service additions and removals in a ChangeSet, guarded by the object's lock. A
 * service added while its sid awaits removal cancels that removal, and removing a pending addition
 * cancels the addition. takeServices hands over the current set, starts a fresh one and sets
 * changed, so the next applyServices or removeServices returns true once and clears the flag.
 */
package discovery2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.connection.Description2;

public class ServiceChangeTracker
{
    public ChangeSet services;
    public boolean changed;

    public ServiceChangeTracker()
    {
        reset();
    }

    public boolean addService(Description2 service) {
		synchronized (this) {
			List<Description2> list = new ArrayList<Description2>();
			list.add(service);
			return applyServices(list);
		}
    }

    public boolean applyServices(List<Description2> services) {
		synchronized (this) {
			for (Description2 service : services) {
				if (this.services.removed.contains(service.sid)) {
					this.services.removed.remove(service.sid);
				} else
					this.services.added.add(service);
			}
			if (this.changed) {
				this.changed = false;
				return true;
			}
			return false;
		}
    }

    public boolean removeServices(List<String> serviceIds) {
		synchronized (this) {
			Iterator<Description2> iterator = this.services.added.iterator();
			while (iterator.hasNext()) {
				Description2 service = iterator.next();
				if (serviceIds.contains(service.sid)) {
					iterator.remove();
					// Mutates the caller's list: a matched id is dropped here, so only ids left
					// afterwards are recorded as removed.
					serviceIds.remove(service.sid);
				}
			}
			this.services.removed.addAll(serviceIds);
			if (this.changed) {
				this.changed = false;
				return true;
			}
			return false;
		}
    }

    public void reset() {
		synchronized (this) {
			this.services = new ChangeSet();
			this.changed = false;
		}
    }

    public ChangeSet takeServices() {
		synchronized (this) {
			ChangeSet info = this.services;
			this.services = new ChangeSet();
			this.changed = true;
			return info;
		}
    }
}
