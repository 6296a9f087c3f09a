/*
 * Binds one photo row, a clickable container and an image loaded from a URL. Each setter stores
 * its value, sets a dirty bit and asks for a rebind. executeBindings later reads and clears those
 * bits under the object lock and updates only the views whose inputs changed. Position and view
 * model never touch a view; they are read when the container is clicked and handed to the view
 * model's onPhotoClick.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import app.util.ViewUtils;

public class PhotoItemBindingImpl extends PhotoItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 position, 0x2 image URL, 0x4 view model, 0x8 full refresh. The constructor's
     * invalidateAll replaces the -1 start value with 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout photoContainer;
    @NonNull
    private final android.widget.ImageView photoImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public PhotoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are bound: index 0 is the container and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
        );
        this.photoContainer = (android.widget.LinearLayout) bindings[0];
        this.photoContainer.setTag("task_photo_tag");
        this.photoImage = (android.widget.ImageView) bindings[1];
        this.photoImage.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-refresh bit remains. The first
                // pass then attaches the listener and loads the image from whatever mImageUrl
                // holds, which is null until setImageUrl runs.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false so the caller knows this binding has no such variable. A
        // value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (7 == variableId) {
            setPosition((String) variable);
        }
        else if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.renrador.gbr.ui.object.photo.PhotoItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.gbr.ui.object.photo.PhotoItemViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Position
        java.lang.String Position = mPosition;
        // viewModel
        com.renrador.gbr.ui.object.photo.PhotoItemViewHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both fields were copied first so one click uses a single position with a single view
        // model. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPhotoClick(Position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentViewModelImageUrl
        java.lang.String currentViewModelImageUrl = mImageUrl;
        if ((dirtyFlags & 0x8L) != 0) {

            this.photoContainer.setOnClickListener(callback);
        }
        // 0xa joins the URL bit and the full-refresh bit. Example: setImageUrl sets 0x2, and 0x2 &
        // 0xa is nonzero, so the image reloads. Because 0x2 & 0x8 is zero, the listener is not
        // attached again.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewUtils.loadImage(this.photoImage, currentViewModelImageUrl);
        }
    }
}
