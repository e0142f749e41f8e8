/*
 * Inflates the connect_successful_dialog layout through DataBindingUtil and checks three things:
 * the generated implementation class comes back, the root view maps back to the same binding
 * object, and each view field holds the view with its layout id. The plain Application keeps the
 * app's own start code out of the test.
 */
package com.ralretia.vn.b1_project.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.ralretia.vn.b1_project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectSuccessfulDialogBindingTest {

    @Test
    public void inflateGivesTheImplWithItsViewsBound() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ConnectSuccessfulDialogBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.connect_successful_dialog, null, false);

        assertTrue(binding instanceof ConnectSuccessfulDialogBindingImpl);
        // getBinding reads the binding that inflation attached to the root view; assertSame checks
        // it is the very object returned, not an equal one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals(R.id.imvLoading, binding.imvLoading.getId());
        assertEquals(R.id.layoutAds, binding.layoutAds.getId());
        assertEquals(R.id.tvOk, binding.tvOk.getId());
    }
}
