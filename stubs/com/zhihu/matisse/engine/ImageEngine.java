// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine, not served by any registry): the
// image loader a selection uses for its thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
