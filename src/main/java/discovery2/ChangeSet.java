package discovery2;

import app.connection.Description2;
import util.MessageBuilder;

import java.util.HashSet;
import java.util.Set;

/**
 * The Class ChangeSet.
 */
public class ChangeSet {

    /** The added. */
    public Set<Description2> added = new HashSet<Description2>();

    /** The removed. */
    public Set<String> removed = new HashSet<String>();

    /**
     * Checks if is any changes exist.
     *
     * @return true, if successful
     */
    public boolean hasChanges() {
        // True when either set is non-empty. Added services are kept as descriptions, removed ones
        // only as sids.
        return !added.isEmpty() || !removed.isEmpty();
    }

    @Override
    public String toString() {
        // Removed entries print as sids only, while added ones print as full descriptions.
        return MessageBuilder.start("added=").append(added).append(", removed sid(s)=")
                .append(removed).toString();
    }
}
