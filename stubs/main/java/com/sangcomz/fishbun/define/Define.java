// Stand-in for the image picker's extra keys: ExtraKey names the extras that carry the album, the
// positions and the pictures between its screens.
package com.sangcomz.fishbun.define;

public class Define {
    public enum ExtraKey { ALBUM, POSITION, IMAGES, BUNDLE, PICKED_IMAGES }
}
