package com.evsavex.be;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The engine view that the game screen shows.
 */
public class BEGLSurfaceView extends Cocos2dxGLSurfaceView {

    /**
     * Constructor for BEGLSurfaceView.
     *
     * @param context The activity that shows the view.
     */
    public BEGLSurfaceView(Context context) {
        super(context);
    }
}
