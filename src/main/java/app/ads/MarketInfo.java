package app.ads;

import java.io.Serializable;

/**
 * The store app an ad's market link opens in (its package name).
 */
public class MarketInfo implements Serializable {
    /**
     * The class is Serializable, so renaming this field changes the serialized form.
     */
    public String pkgname;
}
