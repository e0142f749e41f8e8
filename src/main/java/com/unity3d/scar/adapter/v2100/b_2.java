package com.unity3d.scar.adapter.v2100;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.scar.adapter.common.m_2;
import com.unity3d.scar.adapter.v2100.scarads.e_2;

import g6.c_2;

public class b_2 extends k_2 implements f_2 {
    private h6.a_2 e;

    /**
     * @param scarAdMobAdapterStorage the storage for loaded ads
     * @param adUnitId                the ad unit id
     */
    public b_2(d_2<m_2> scarAdMobAdapterStorage, String adUnitId) {
        super(scarAdMobAdapterStorage);

        // The ad unit id is wrapped once here, and this.e is shared by every ad this instance
        // creates.
        f6.a_2 params = new f6.a_2(adUnitId);
        this.e = new h6.a_2(params);
        // this.e must be assigned first because it is passed to the signals object.
        this.a = new com.unity3d.scar.adapter.v2100.signals.b_2(e);
    }

    @Override
    public void d(final Context context,
                  final g6.d_2 request,
                  h_2 listener) {
        // The ad is built on the calling thread, and only its a() call is posted through l_2.a.
        final e_2 ad =
                new e_2(context, this.e, request,
                        this.d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                // The ad goes into this.b under request.c() only once onAdLoaded fires, so an ad
                // that never loads is never stored.
                ad.a(new c_2() {
                    @Override
                    public void onAdLoaded() {
                        // keep the loaded ad under the request's key
                        b_2.this.b.put(request.c(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void e(Context context,
                  RelativeLayout parent,
                  g6.d_2 request,
                  int width,
                  int height,
                  g_2 size) {
        final com.unity3d.scar.adapter.v2100.scarads.c_2 ad = new com.unity3d.scar.adapter.v2100.scarads.c_2(context, parent,
                this.e, request, width, height, this.d,
                size);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                // No load callback is passed, so this kind of ad is never put into this.b.
                ad.a(null);
            }
        });
    }

    @Override
    public void f(final Context context,
                  final g6.d_2 request,
                  i_2 listener) {
        final com.unity3d.scar.adapter.v2100.scarads.g_2 ad =
                new com.unity3d.scar.adapter.v2100.scarads.g_2(context, this.e, request,
                        this.d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                // Same as d(): the ad is stored under request.c() only once onAdLoaded fires.
                ad.a(new c_2() {
                    @Override
                    public void onAdLoaded() {
                        b_2.this.b.put(request.c(), ad);
                    }
                });
            }
        });
    }
}
