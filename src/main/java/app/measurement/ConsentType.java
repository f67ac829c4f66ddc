/*
 * Two consent categories, each with the string key that fromBundle looks up; ALL keeps them in
 * declaration order.
 */
package app.measurement;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");
    
    public static final ConsentType[] ALL = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String key;

    private ConsentType(String key) {
        this.key = key;
    }
}
