package nz.co.rallavo.shared.strings.contracts;

/**
 * Common interface for accessing resources strings
 */
public interface StringsProvider {

    /***
     * Returns a string based on id
     *
     * @param id string resource id
     * @return string
     */
    String get(int id);

    /**
     * Returns a formatted string based on id
     *
     * @param id   string resource id
     * @param args format arguments
     * @return string
     */
    String get(int id, Object... args);

    /**
     * Generates a new unique id
     *
     * @return unique id
     */
    String generateUniqueId();

    /**
     * Returns a string array by id
     *
     * @param id string array resource id
     * @return string array
     */
    String[] getStringArray(int id);

    /**
     * returns a plural string
     * @param pluralStringId id for plural string resource
     * @param quantity number of items
     * @return a string by id, that has a pluralisation stored
     */
    String getPlural(final int pluralStringId, final int quantity);

}
