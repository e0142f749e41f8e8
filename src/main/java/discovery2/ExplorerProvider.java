package discovery2;

/**
 * Basic interface methods for listing explorers object.
 */
public interface ExplorerProvider {

    /**
     * Find explorers in the class instance.
     * 
     * @return the explorers array
     */
    Explorer[] getExplorers();

}
