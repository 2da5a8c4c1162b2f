// Stand-in for Matisse ImageEngine: the system picker draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
