// Stand-in for PictureSelector 2.x's RxPermissions (RxJava 2), written from this app's calls: request(...) answers true when every permission is held, else asks the platform and answers its result.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            return Observable.just(true);
        }
        // Unlike the library's request, which asks only when the Observable is subscribed, the
        // fragment is added here at once, and a PublishSubject passes the answer only to
        // subscribers already present when it arrives.
        PublishSubject<Boolean> subject = PublishSubject.create();
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        fragment.mSubject = subject;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commit();
        return subject;
    }

    /**
     * Headless fragment that makes the request and receives its result.
     */
    public static class RequestFragment extends Fragment {

        String[] mPermissions;
        PublishSubject<Boolean> mSubject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(mPermissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            mSubject.onNext(granted);
            mSubject.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
