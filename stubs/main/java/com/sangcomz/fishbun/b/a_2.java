// Stand-in for the image picker's extra keys: a_3 names the extras that carry the album, the
// positions and the pictures between its screens.
package com.sangcomz.fishbun.b;

public class a_2 {
    public enum a_3 { ALBUM, POSITION, IMAGES, BUNDLE, PICKED_IMAGES }
}
