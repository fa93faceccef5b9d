/* Stand-in for the LitePal ORM (not served by the registry here): base class of saved models (save() is called on the app's FileMap). */
package org.litepal.crud;

import org.litepal.LitePalStore;

/**
 * Models extend this and call {@link #save()}. The first save adds a row and gives the object an
 * id; later saves of the same object update that row.
 */
public class LitePalSupport {

    private long baseObjId;

    public boolean save() {
        // LitePal's save() returns false when storing fails. Here the failure throws
        // IllegalStateException instead.
        baseObjId = LitePalStore.save(this, baseObjId);
        return baseObjId > 0;
    }
}
