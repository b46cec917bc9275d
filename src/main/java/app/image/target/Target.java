/*
 * Calls that a destination for a loaded resource exposes: it stores its request, reports its size
 * through a callback, and shows the placeholder, result, error or cleared state. The lifecycle
 * calls come from LifecycleListener.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;

import request.Request;

public interface Target extends LifecycleListener {
    
    void removeCallback(SizeCallback callback);
    
    void onLoadCleared(Drawable cleared);
    
    Request getRequest();
    
    void onLoadFailed(Drawable error);
    
    void onLoadStarted(Drawable placeholder);
    
    void onResourceReady(Object resource);
    
    void setRequest(Request request);
    
    void getSize(SizeCallback cb);
}
