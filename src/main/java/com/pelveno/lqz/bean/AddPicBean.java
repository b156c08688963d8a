/*
 * Plain holder for one picture-grid tile. A flag tells the add tile apart from a photo tile, which
 * carries the photo's bitmap and path.
 */
package com.pelveno.lqz.bean;

import android.graphics.Bitmap;

/**
 * One tile of the form's picture grid: a picked photo, or the trailing "add" tile.
 */
public class AddPicBean {
    private Bitmap bitmap;
    private boolean add;
    /**
     * path keeps the file location next to the decoded bitmap.
     */
    private String path;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
