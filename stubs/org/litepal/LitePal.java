/* Stand-in for the LitePal ORM (not served by the registry here): the query entry point this app calls. */
package org.litepal;

/** {@code LitePal.where("url = ?", url).find(FileMap.class)}; see {@link FluentQuery}. */
public final class LitePal {

    private LitePal() {
    }

    /**
     * The first element is the condition with {@code ?} placeholders, the rest are their values
     * in order.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
