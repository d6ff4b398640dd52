/*
 * Unlike RxPermissions, which asks only once the returned Observable is subscribed to, requestEach
 * here sends the system request as soon as it is called, and it emits the permissions already
 * granted ahead of the others rather than in the order given.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions: asks for runtime permissions through a headless support fragment and
 * reports the answers as Observables.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once every permission is granted, false if any is refused. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission result) {
                return result.granted;
            }
        }).toObservable();
    }

    /** Emits one result per permission: those already granted at once, the others when answered. */
    public Observable<Permission> requestEach(String... permissions) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.request(permissions);
    }

    /** Headless fragment that sends the requests and receives their answers. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<String[]> asked = new SparseArray<>();
        private final SparseArray<ReplaySubject<Permission>> answers = new SparseArray<>();
        private int lastCode;

        Observable<Permission> request(String[] permissions) {
            List<Permission> granted = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(permission, true, false));
                } else {
                    ask.add(permission);
                }
            }
            if (ask.isEmpty()) {
                return Observable.fromIterable(granted);
            }
            ReplaySubject<Permission> subject = ReplaySubject.create();
            int code = ++lastCode;
            asked.put(code, ask.toArray(new String[0]));
            answers.put(code, subject);
            requestPermissions(asked.get(code), code);
            return Observable.fromIterable(granted).concatWith(subject);
        }

        /** An interrupted request comes back with no results; its permissions count as refused. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ReplaySubject<Permission> subject = answers.get(requestCode);
            if (subject == null) {
                return;
            }
            String[] names = asked.get(requestCode);
            answers.remove(requestCode);
            asked.remove(requestCode);
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            subject.onComplete();
        }
    }
}
