/*
 * Shows the user agreement screen, with the intent's "type" extra choosing what to show. For type
 * 0, setOthers loads the agreement string resource and replaces placeholder tokens with the app
 * name and the company name, phone and address. Each of the three company lookups decrypts and
 * parses the same resource list again. Each returns the first entry whose remark contains the
 * app's channel, or an empty string if none matches. initView must run before setOthers so that
 * type is set when the content is chosen.
 */
package com.ralrelix.calendar.activity;

import android.view.View;

import com.base.mclibrary.utils.currency.encryption.AESSecurityUtil;
import com.base.mclibrary.utils.function.JsonPraise;
import com.google.gson.reflect.TypeToken;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.YlPolicyCompany;
import com.ralrelix.calendar.databinding.ActivityAgreementBinding;

import java.util.List;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    String content;
    int type = 0;

    @Override
    public void initView() {
        // A missing extra gives 0, which is the only type setOthers fills in.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setOthers() {
        // Any other type leaves the title and content as the layout defines them.
        if (type == 0) {
            binding.tvTitle.setText("用户协议");
            // replaceAll swaps every occurrence of each token. Its first argument is read as a
            // regex and its second as replacement text, where '$' and '\' have special meaning.
            binding.tvContent.setText(getString(R.string.user_agreement)
                    .replaceAll("app_name", getString(R.string.app_name))
                    .replaceAll("company_name", getCompanyName())
                    .replaceAll("company_tel", getPhone())
                    .replaceAll("company_address", getAddress())
            );
        }


    }

    @Override
    protected ActivityAgreementBinding getViewBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    // The company list is stored encrypted; the entry whose remark contains the current channel is used.
    private String getCompanyName() {
        // The decrypted text is parsed into a typed list, using the generic type captured by the
        // anonymous TypeToken.
        List<YlPolicyCompany> list = JsonPraise.opt001ListData(AESSecurityUtil.getInstance().decrypt(getResources().getString(R.string.companys)),
                new TypeToken<List<YlPolicyCompany>>() {
                }.getType());

        // The first match in list order wins. A remark only has to contain the channel as a
        // substring, so earlier entries take precedence over later ones that also match.
        for (YlPolicyCompany company : list) {
            if (company.getRemark().contains(App.getInstance().getChannel())) {
                return company.getCompany();
            }
        }
        // An empty result makes the company_name token simply disappear from the agreement text.
        return "";
    }

    /**
     * Same lookup as getCompanyName, but it returns the address field. The list is decrypted and
     * parsed again on every call.
     */
    private String getAddress() {
        List<YlPolicyCompany> list = JsonPraise.opt001ListData(AESSecurityUtil.getInstance().decrypt(getResources().getString(R.string.companys)),
                new TypeToken<List<YlPolicyCompany>>() {
                }.getType());

        for (YlPolicyCompany company : list) {
            if (company.getRemark().contains(App.getInstance().getChannel())) {
                return company.getAddress();
            }
        }
        return "";
    }

    /**
     * Same channel lookup once more, returning the phone field used for the company_tel token.
     */
    private String getPhone() {
        List<YlPolicyCompany> list = JsonPraise.opt001ListData(AESSecurityUtil.getInstance().decrypt(getResources().getString(R.string.companys)),
                new TypeToken<List<YlPolicyCompany>>() {
                }.getType());

        for (YlPolicyCompany company : list) {
            if (company.getRemark().contains(App.getInstance().getChannel())) {
                return company.getPhone();
            }
        }
        return "";
    }
}
