/*
 * Routes MPermissions grant and deny results for MainActivity by request code. Code 0 goes to the
 * storage callbacks and code 1 to the phone callbacks, matching REQUEST_CODE_STORAGE and
 * REQUEST_CODE_PHONE. Any other code is ignored in both directions.
 */
package com.ralnefen.racechina.home.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {
    @Override
    public void grant(MainActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestStorageSuccess();
                break;
            case 1:
                target.requestPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(MainActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestStorageFailed();
                break;
            case 1:
                target.requestPhoneFailed();
                break;
        }
    }
}
