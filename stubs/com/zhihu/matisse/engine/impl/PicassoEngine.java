// Stand-in for Matisse's PicassoEngine (com.zhihu.matisse.engine.impl, not served by any registry):
// the Picasso image loader choice.
package com.zhihu.matisse.engine.impl;

public class PicassoEngine {
}
