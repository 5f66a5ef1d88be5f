/*
 * Shows short toasts through one shared Toast. The first call builds it on the application
 * context; later calls only swap its text and show it again.
 */
package com.example.articleproject.bao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
    private  static Toast toast;
    @SuppressLint("WrongConstant")
    public static  void showToast(Activity activity,String message){
        if (toast ==null){
            toast =Toast.makeText(activity.getApplication(),message,Toast.LENGTH_SHORT);
        }else {
            toast.setText(message);
        }
        toast.show();
    }
}
