/*
 * Looks up the three TextViews of the camera popup layout by id, assigns them to the CameraDialog
 * fields, and clears them again on unbind.
 */
package com.brisaria.sharecable.common.dialog;

import android.view.View;
import android.widget.TextView;

import com.brisaria.sharecable.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CameraDialog_ViewBinding implements Unbinder {
    private CameraDialog target;

    public CameraDialog_ViewBinding(CameraDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not a TextView.
        target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", TextView.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    }

    @Override
    public void unbind() {
        CameraDialog target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.album = null;
        target.camera = null;
        target.close = null;
    }
}
