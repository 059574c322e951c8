// Stand-in for com.base.mclibrary.basic.McBaseFragment (unpublished helper library): an androidx
// Fragment that can show a short message.
package com.base.mclibrary.basic;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class McBaseFragment extends Fragment {
    public void toastMsg(String content) {
        if (getContext() != null && !TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }
}
