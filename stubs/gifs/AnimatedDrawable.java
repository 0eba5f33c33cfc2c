package gifs;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Stand-in for an animated GIF drawable's insides: the chain from its state through the frame
 * loader to the decoder that holds the GIF data.
 */
public class AnimatedDrawable {
    public final State state;

    public AnimatedDrawable(GifDecoder decoder) {
        state = new State(new FrameLoader(decoder));
    }

    public static class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static class FrameLoader {
        public final GifDecoder decoder;

        FrameLoader(GifDecoder decoder) {
            this.decoder = decoder;
        }
    }
}
