/*
 * Stand-in for org.webrtc (not served; no media): the EGL context holder shared by renderers and
 * codecs. Nothing draws here, so the context is a plain handle; as with WebRTC, asking for it
 * after release does not throw (a renderer given it would simply have nothing to draw with).
 */
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };
            private volatile boolean released;

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
                released = true;
            }

            @Override
            public String toString() {
                return "EglBase{released=" + released + "}";
            }
        };
    }
}
