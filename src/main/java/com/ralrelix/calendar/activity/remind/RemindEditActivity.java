/*
 * Creates or edits a reminder. With an "id" extra the matching database row fills the form;
 * without one the form starts blank. Start and end times come from a date-time dialog as
 * millisecond values held in fields. Submit checks the form, then copies it into the Remind.
 * Saving needs calendar permission, a confirmation and a full-screen ad. In the ad's close
 * callback any old calendar event is deleted and a new one added. Only if the add succeeds is the
 * reminder stored and posted on EventBus, and then the screen closes.
 */
package com.ralrelix.calendar.activity.remind;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.adconfig.FullAdManager;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.databinding.ActivityRemindEditBinding;
import com.ralrelix.calendar.dialog.ConfimDialog;
import com.ralrelix.calendar.dialog.DateWithTimeDialog;
import com.ralrelix.calendar.dialog.TypeDialog;
import com.ralrelix.calendar.event.RemindEvent;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.storage.db.greendao.RemindDao;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.CalendarReminderUtils;
import com.ralrelix.calendar.utils.DBUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RemindEditActivity extends BaseActivity<ActivityRemindEditBinding> {

    /**
     * The reminder being edited, or null for a new one until submit creates it. Submit writes into
     * this same object.
     */
    Remind remind;
    boolean isTop;
    /**
     * Milliseconds taken from date[6] of the dialog result, or from the stored reminder when
     * editing. They stay 0 until set.
     */
    long startTime, endTime;
    /**
     * The title and start time the reminder had when it was loaded, used to delete its old
     * calendar event before adding the new one. Both stay null for a new reminder.
     */
    String oldTitle;
    Long oldStartTime;

    @Override
    protected ActivityRemindEditBinding getViewBinding() {
        return ActivityRemindEditBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context){
        Intent intent = new Intent(context, RemindEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the id is passed; initView reloads the reminder from the database.
     */
    public static void startEdit(Context context , Remind remind){
        Intent intent = new Intent(context, RemindEditActivity.class);
        intent.putExtra("id", remind.getId());
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // 9999999 is the default that means no id was passed. An id with no matching row also
        // leaves remind null, so the form opens blank in add mode.
        Long id = getIntent().getLongExtra("id", 9999999);
        if (id != 9999999L){
            List<Remind> reminds = DBManager.get().getRemindDao().queryBuilder().where(RemindDao.Properties.Id.eq(id)).list();
            if (!Utils.isEmptyList(reminds)){
                remind = reminds.get(0);
            }
        }
    }

    @Override
    public void setListener() {
        binding.includeTitle.ivBack.setOnClickListener(v -> finish());
        binding.tvType.setOnClickListener(v -> {
            TypeDialog dialog = new TypeDialog(this, Utils.getText(binding.tvType));
            dialog.setOnTypeSelectListener((position, content) -> binding.tvType.setText(content));
            dialog.show();
        });
        binding.ivTop.setOnClickListener(v -> {
            isTop = !isTop;
            binding.ivTop.setImageResource(isTop ? R.drawable.bg_49 : R.drawable.bg_48);
        });
        binding.llTimeStart.setOnClickListener(v -> selectDate(true));
        binding.llTimeEnd.setOnClickListener(v -> selectDate(false));
        binding.ivSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public void setOthers() {
        if (remind == null){
            binding.includeTitle.tvTitle.setText("添加提醒");
            binding.ivTop.setImageResource(isTop ? R.drawable.bg_49 : R.drawable.bg_48);
        } else {
            binding.includeTitle.tvTitle.setText("编辑提醒");
            setData();
        }
    }

    private void setData(){
        if (remind == null){
            return;
        }

        oldTitle = remind.getTitle();
        oldStartTime = remind.getStartTime();

        binding.etTitle.setText(remind.getTitle());
        binding.tvTimeStart.setText(remind.getStartTimeText());
        startTime = remind.getStartTime();
        binding.tvTimeEnd.setText(remind.getEndTimeText());
        endTime = remind.getEndTime();
        binding.tvType.setText(remind.getType());
        binding.etContent.setText(remind.getContent());
        // Only the value 1 counts as pinned; any other value shows the unpinned icon.
        isTop = remind.getTopStatus() == 1;
        binding.ivTop.setImageResource(isTop ? R.drawable.bg_49 : R.drawable.bg_48);
    }

    private void selectDate(boolean isStart){
        DateWithTimeDialog.Builder builder = new DateWithTimeDialog.Builder(this);
        builder.setShowTitle(false);
        builder.setOnlyDate(false);
        DateWithTimeDialog dateDialog = builder.setOnDateSelectedListener(date -> {
            // The label joins date[0] to date[4], with one space before date[3]. The stored time
            // is date[6] parsed as a long, which throws if that entry is not numeric.
            String dateStr = date[0] + date[1] + date[2] + " " + date[3] + date[4];
            if (isStart){
                binding.tvTimeStart.setText(dateStr);
                startTime = Long.parseLong(date[6]);
            } else {
                binding.tvTimeEnd.setText(dateStr);
                endTime = Long.parseLong(date[6]);
            }
        }).create();

        dateDialog.show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns: title, start text,
     * start in the future, then end after start. For example, a start one minute in the past fails
     * the DateUtils.getTime() check.
     */
    private void submit(){
        if (EmptyUtil.isEmpty(binding.etTitle)){
            toastMsg("请输入标题");
            return;
        }
        if (EmptyUtil.isEmpty(binding.tvTimeStart)){
            toastMsg("请选择开始日期");
            return;
        }
        if (DateUtils.getTime() > startTime){
            toastMsg("请设置一个未来时间");
            return;
        }
        // Equal start and end fail because the test is <=, and an end never picked stays 0 and
        // fails too.
        if (endTime <= startTime){
            toastMsg("结束时间必须晚于开始时间");
            return;
        }
        if (remind == null){
            remind = new Remind();
        }
        remind.setTitle(Utils.getText(binding.etTitle));
        remind.setStartTimeText(Utils.getText(binding.tvTimeStart));
        remind.setStartTime(startTime);
        remind.setEndTimeText(Utils.getText(binding.tvTimeEnd));
        remind.setEndTime(endTime);
        remind.setType(Utils.getText(binding.tvType));
        remind.setContent(Utils.getText(binding.etContent));
        remind.setTopStatus(isTop ? 1 : 0);

        // Nothing is stored yet; the write happens only after permission, confirmation and the
        // ad's close callback.
        addCalendar();
    }

    private void addCalendar(){
        // Both permissions are checked together. Without them, a prompt explains the need, and
        // only its sure button starts the runtime request. If the request is denied the manager's
        // dialog is shown and the save goes no further.
        if(manager.checkPermission(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})){
            addCalendarNext();
        }else {
            PromptThemeDialog dialog = new PromptThemeDialog(this, "该操作需要日历权限，请同意授权", new PromptThemeDialog.PromptClickSureListener() {
                @Override
                public void onSure() {
                    manager.workwithPermission(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, new RuntimePermissionsManager.RequestCallback() {
                        @Override
                        public void requestSuccess() {
                            addCalendarNext();
                        }

                        @Override
                        public void requestFailed() {
                            manager.showDialog();
                        }
                    });
                }

                @Override
                public void onClose() {

                }
            });
            dialog.show();
        }
    }

    private void addCalendarNext(){

        // The confirm text reuses the screen title, so it reads as confirming either an add or an
        // edit.
        ConfimDialog dialog = new ConfimDialog(this, "确认" + binding.includeTitle.tvTitle.getText());
        dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
            @Override
            public void confim() {
                FullAdManager.loadFullAd(RemindEditActivity.this, AdManager.AD_FULL_VIDEO, new FullAdManager.onAdLoadCallBack() {
                    @Override
                    public void close() {
                        // oldTitle is set only when an existing reminder was loaded, so new
                        // reminders skip this. The deletion runs before the add, whatever the
                        // add's result.
                        if (!TextUtils.isEmpty(oldTitle)){
                            CalendarReminderUtils.deleteCalendarEvent(RemindEditActivity.this, oldTitle, oldStartTime);
                        }
                        boolean result = CalendarReminderUtils.addCalendarEvent(RemindEditActivity.this, remind.getTitle(), remind.getContent(), remind.getStartTime(), remind.getEndTime());

                        // On failure the form stays open with a toast and nothing is written to
                        // the database.
                        if (result){
                            DBUtil.remindAdd(remind);
                            EventBus.getDefault().post(new RemindEvent(remind));
                            finish();
                        } else {
                            toastMsg("创建日程失败");
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
