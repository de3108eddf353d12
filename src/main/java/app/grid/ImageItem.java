/*
 * Serializable holder for one image's file path, which the grid adapter loads.
 */
package app.grid;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public static final long serialVersionUID = 1L;
    public String path;

}
