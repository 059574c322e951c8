/*
 * Creates or edits a countdown event and mirrors it into the system calendar. initView loads the
 * record named by the "id" extra, and setOthers fills the form from it or creates a blank record.
 * setOthers also keeps the old title and timestamp. The date dialog writes the picked timestamp
 * straight into the record, and save checks the form and copies the fields in. addCalendar then
 * gets calendar permission before addCalendarNext confirms, replaces the old calendar event and
 * stores the record only after a successful insert. setOthers must run before save or selectDate,
 * because both use countDownDay without a null check.
 */
package com.ralrelix.calendar.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.calendar.adconfig.FullAdManager;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.databinding.ActivityCountDownCreateBinding;
import com.ralrelix.calendar.dialog.ConfimDialog;
import com.ralrelix.calendar.dialog.DateWithTimeDialog;
import com.ralrelix.calendar.dialog.TypeDialog;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.CalendarReminderUtils;

import java.util.List;

public class CountDownCreatActivity extends BaseActivity<ActivityCountDownCreateBinding> {
    /**
     * The record being edited. It stays null after initView when no stored row matches, until
     * setOthers creates a blank one.
     */
    CountDownDay countDownDay;
    /**
     * title and startTime hold the stored record's values from load time, and they locate the
     * calendar event to delete. Both stay null for a new countdown.
     */
    String title;
    Long startTime;

    @Override
    protected ActivityCountDownCreateBinding getViewBinding() {
        return ActivityCountDownCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing extra gives -1, meaning create mode; any id of 0 or more triggers a lookup.
        long countDownId = getIntent().getLongExtra("id", -1);
        if (countDownId >= 0) {
            // The id is passed as a string bind argument. An unknown id leaves countDownDay null,
            // so the screen falls back to create mode.
            List<CountDownDay> countDownDays = DBManager.get().getCountDownDayDao().queryRaw("where id=?", "" + countDownId);
            if (!Utils.isEmptyList(countDownDays)) {
                countDownDay = countDownDays.get(0);
            }
        }
    }

    @Override
    public void setListener() {
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TypeDialog typeDialog = new TypeDialog(CountDownCreatActivity.this, Utils.getText(binding.tvType));
                typeDialog.setOnTypeSelectListener((position, title) -> {
                    binding.tvType.setText(title);
                });
                typeDialog.show();
            }
        });
    }

    private void save() {
        if (TextUtils.isEmpty(Utils.getText(binding.etTitle))) {
            toastMsg("请输入事件标题");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(binding.tvDate))) {
            toastMsg("请选择事件时间");
            return;
        }
        // The date text check above means this runs only once a date has been picked or loaded.
        // The time is compared again because a picked moment can pass while the form is open.
        if (DateUtils.getTime() > countDownDay.getStartTimeStamp()) {
            toastMsg("请设置一个未来时间");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(binding.tvType))) {
            toastMsg("请选择事件分类");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(binding.etContent))) {
            toastMsg("请输入事件内容");
            return;
        }
        // Fields are copied only after every check passes. The timestamp is already in the record,
        // from selectDate or from the stored row.
        countDownDay.setTitle(Utils.getText(binding.etTitle));
        countDownDay.setStartTime(Utils.getText(binding.tvDate));
        countDownDay.setType(Utils.getText(binding.tvType));
        countDownDay.setContent(Utils.getText(binding.etContent));
        // Nothing is written to the database here. That happens only after confirmation and a
        // successful calendar insert.
        addCalendar();
    }

    private void addCalendar() {
        // Both calendar permissions are needed, since the event is deleted and added in the system
        // calendar. Without them, a prompt explains the need before the system request.
        if (!manager.checkPermission(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})) {
            new PromptThemeDialog(this, "该操作需要日历权限，请同意授权", new PromptThemeDialog.PromptClickSureListener() {
                @Override
                public void onSure() {
                    manager.workwithPermission(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, new RuntimePermissionsManager.RequestCallback() {
                        @Override
                        public void requestSuccess() {
                            addCalendarNext();
                        }

                        @Override
                        public void requestFailed() {
                            // On denial the permission manager shows its own dialog, and the
                            // record is not saved.
                            manager.showDialog();
                        }
                    });
                }

                @Override
                public void onClose() {

                }
            }).show();
            // Returning here means addCalendarNext runs only from the grant callback on this path.
            return;
        }
        addCalendarNext();
    }

    private void addCalendarNext() {
        // The message reuses the header text, so it reads as confirming either a new countdown or
        // an edit.
        ConfimDialog confimDialog = new ConfimDialog(this, "确认" + binding.llTitle.tvTitle.getText());
        confimDialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
            @Override
            public void confim() {
                dismissLoading();
                // When editing, the previous calendar event is removed before the new one is added
                if (!TextUtils.isEmpty(title)) {
                    CalendarReminderUtils.deleteCalendarEvent(CountDownCreatActivity.this, title, startTime);
                }
                // A failed insert shows a toast and keeps the screen open without touching the
                // database.
                boolean result = CalendarReminderUtils.addCalendarEvent(CountDownCreatActivity.this, countDownDay.getTitle(), countDownDay.getContent(), countDownDay.getStartTimeStamp(), 0);
                if (result) {
                    // insertOrReplace covers both modes: a loaded record replaces its stored row,
                    // and a blank one is inserted as new.
                    DBManager.get().getCountDownDayDao().insertOrReplace(countDownDay);
                    toastMsg(binding.llTitle.tvTitle.getText() + "成功");
                    // RESULT_OK tells the caller that a countdown was stored.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toastMsg("创建日程失败");
                }
            }
        });
        confimDialog.show();
    }

    private void selectDate() {
        new DateWithTimeDialog.Builder(this)
                .setOnDateSelectedListener(new DateWithTimeDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String[] value) {
                        // value[6] holds the picked moment as a numeric string, comparable with
                        // DateUtils.getTime(). A past pick only shows a toast and changes nothing.
                        if (DateUtils.getTime() > Long.parseLong(value[6])) {
                            toastMsg("请设置一个未来时间");
                            return;
                        }
                        // The display text joins parts 0 to 4 as they come; save later stores this
                        // text as the record's startTime.
                        binding.tvDate.setText(value[0] + value[1] + value[2] + " " + value[3] + value[4]);
                        // The record is updated at once, and save later reads the timestamp from
                        // it.
                        countDownDay.setStartTimeStamp(Long.parseLong(value[6]));
                    }
                }).create().show();
    }

    @Override
    public void setOthers() {
        // countDownDay is non-null here only if initView found a stored row, so its presence picks
        // the edit or create title.
        binding.llTitle.tvTitle.setText(countDownDay != null ? "编辑倒计时" : "新建倒计时");
        if (countDownDay != null) {
            binding.etTitle.setText(countDownDay.getTitle());
            binding.tvType.setText(countDownDay.getType());
            binding.tvDate.setText(countDownDay.getStartTime());
            binding.etContent.setText(countDownDay.getContent());
            // The old values are captured before any edit, so addCalendarNext can find and delete
            // the earlier calendar event.
            title = countDownDay.getTitle();
            startTime = countDownDay.getStartTimeStamp();
        } else {
            // Create mode gets a blank record for selectDate and save to fill in.
            countDownDay = new CountDownDay();
        }

        // A full-screen ad is requested each time the screen is set up; its close callback does
        // nothing.
        loadAd();
    }

    public void loadAd() {
        FullAdManager.loadFullAd(this, AdManager.AD_FULL_VIDEO, new FullAdManager.onAdLoadCallBack() {
            @Override
            public void close() {

            }

        });
    }
}
