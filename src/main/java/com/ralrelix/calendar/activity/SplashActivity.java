/*
 * Runs the app's start sequence. When a network is available it first fetches the ad status, then
 * it requires the stored agreement flag and shows the agreement dialog until that flag is set.
 * With the permission extra it opens the main screen with the permission screen on top. Otherwise
 * it waits for the ad SDK's init callback, then shows a splash ad in flSplash or, when no ad may
 * be shown, waits one second. The ad paths end in goNext, which opens the main screen unless
 * backMain was set and then finishes.
 */
package com.ralrelix.calendar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.ralrelix.calendar.adconfig.AdSplashManager;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.TTAdManagerHolder;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.databinding.ActivitySplashBinding;
import com.ralrelix.calendar.dialog.AgreementDialog;
import com.ralrelix.calendar.event.ResultCallBack;
import com.ralrelix.calendar.utils.AdManager;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * True when the launching intent carried backMain. It then skips both the feed preload and
     * starting MainActivity in goNext.
     */
    boolean backMain;

    @Override
    public void initView() {
        backMain = getIntent().getBooleanExtra("backMain", false);
        String name = "a_" + App.getInstance().getChannel() + "_kaipin";
        // The cover drawable is looked up by a name built from the channel. getIdentifier returns
        // 0 when no such drawable exists, which leaves the cover without a background.
        int drawRes = this.getResources().getIdentifier(name, "drawable", getPackageName());
        binding.ivCover.setBackgroundResource(drawRes);
    }

    @Override
    public void setListener() {
        App.getInstance().isNetConfig = false;
    }

    private void preLoadAd() {
        if (!backMain) {
            InformationFlowManager.getADData("home0", AdManager.AD_FEED_1, (int) (UIUtils.getScreenWidthDp(this) - 20), null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setOthers() {
        // Both branches reach setOtherNext. With a network it runs only after the ad status
        // request calls next().
        if (Utils.checkNetworkAvailable(this)) {
            App.getInstance().getAdStatus(new ResultCallBack() {
                @Override
                public void next() {
                    setOtherNext();
                }
            });
        } else {
            setOtherNext();
        }
    }

    private void setOtherNext() {
        if (SPUtils.getCustomBoolean(this, "config", "agreement")) {
            openActivity();
        } else {
            showAgreementDialog();
        }
    }

    private void openActivity() {
        // MainActivity is started first so that PermissionRemoveActivity sits above it, and
        // leaving that screen lands on the main screen.
        if (getIntent().getBooleanExtra("permission", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            Intent intent1 = new Intent(this, PermissionRemoveActivity.class);
            startActivity(intent1);
            finish();
        } else {
            // Waits for the ad SDK init result. Both callbacks switch to the UI thread, so the
            // Handler created on the error path posts its delayed run on the main looper.
            TTAdManagerHolder.setInitCallBack(new TTAdManagerHolder.InitCallBack() {
                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initAd();
                        }
                    });
                }

                @Override
                public void error() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goNext();
                                }
                            }, 1000);
                        }
                    });
                }
            });
        }
    }

    private void initAd() {
        // Needs both AdManager's permission for the splash tag and a network; without either, the
        // screen stays one second and moves on.
        if (AdManager.canShowAdd(AdManager.AD_TAG_SPLASH) && checkNetworkAvailable()) {
            AdSplashManager.loadSplashAd(this, AdManager.AD_SEAT_SPLASH, binding.flSplash, new AdSplashManager.OnSplashAdCallBack() {
                @Override
                public void loadFailed() {
                    goNext();
                }

                @Override
                public void loadSuccess() {
                    // A loaded splash ad starts preloading the home0 feed ad with no callback;
                    // leaving the screen waits for loadDismiss.
                    preLoadAd();
                }

                @Override
                public void loadDismiss() {
                    goNext();
                }
            });
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 1000);
        }
    }

    private void goNext() {
        if (!backMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.setAgreementClickSureListener(new AgreementDialog.AgreementClickSureListener() {
            @Override
            public void onSure() {
                // After acceptance the flag is saved and setOthers runs again, so this time
                // setOtherNext reaches openActivity.
                App.getInstance().initSecond();
                SPUtils.saveCustomBoolean(SplashActivity.this, "config", "agreement", true);
                setOthers();
            }

            @Override
            public void onClose() {
                // Refusing the agreement ends the whole process instead of just closing this
                // screen.
                finish();
                System.exit(0);
            }
        });
        agreementDialog.show();
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        // Window flags are set before the layout is inflated.
        hideStatusBarNavigationBar();
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ObsoleteSdkInt")
    private void hideStatusBarNavigationBar() {
        // On Lollipop and later the content is laid out under both system bars, which are drawn
        // transparent. KitKat gets only the translucent bar flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any splash ad views still in the container when the screen goes away.
        if (binding != null && binding.flSplash != null) {
            binding.flSplash.removeAllViews();
        }
    }
}
