/*
 * Lets the user request a credit report by ID number and subject type, downloads it as a file and
 * shows it in a TBS reader view. initData branches on whether the X5 kernel is ready. If it is
 * ready, an input dialog collects desc and userType, and the presenter is asked for the report.
 * Its success callback builds the report URL, downloads or reuses a cached file with OkGo, and
 * opens it in mTbsReaderView. If it is not ready, a background thread polls install progress
 * through the Handler and updates a progress dialog, which offers an app restart once installation
 * completes. desc, userType and webUrl are shared between the dialog, the presenter callbacks and
 * the QR-code button.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsReaderView;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ArchiveBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.XinYongBGPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.XinYongBGContract;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ErWeiMaActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.EditAlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.MyProgressBarUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class XinYongBGActivity extends BaseRxDisposableActivity<XinYongBGActivity, XinYongBGPresenter> implements View.OnClickListener, XinYongBGContract.IXinYongBG, TbsReaderView.ReaderCallback {

    @BindView(R.id.tbsView)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;


    /**
     * Input dialog builder; created only on the kernel-ready path and read back in its confirm
     * callback.
     */
    private EditAlertUtils.Builder builder;
    /**
     * Created only when the kernel is not ready; the Handler uses it, so messages must only be
     * sent after showProgressBar creates it.
     */
    private MyProgressBarUtils myProgressBar;
    /**
     * Stays null until a successful report response, which gates the QR-code action in onClick.
     */
    private String webUrl;

    /**
     * Cache folder for downloaded reports, under external storage.
     */
    private String download = Environment.getExternalStorageDirectory() + "/download/test/document/";
    private String desc;
    private String userType;
    /**
     * True until kernel installation is detected. It makes the completion text appear once and
     * changes what the progress dialog's confirm button does.
     */
    private boolean isShow = true;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message reads the latest download progress and install state from
            // KernelApplication and mirrors them on the bar.
            int x5Progress = KernelApplication.getDownloadProgress();
            boolean x5Loaded = KernelApplication.isX5InstallFinished();
            myProgressBar.setProgress(x5Progress);
            // Messages keep arriving every 30 ms after completion, so isShow makes the switch to
            // 100 and the restart prompt happen only once.
            if (x5Progress == 99 || x5Loaded) {
                if (isShow) {
                    isShow = false;
                    myProgressBar.setProgress(100);
                    myProgressBar.setTextViewText("插件已下载完成，重启APP后可正常使用。", "稍后重启", "立即重启");
                }

            }
        }
    };


    @Override
    protected void initData() {
        // Picks the reader flow or the kernel-install flow; only one of mTbsReaderView and
        // myProgressBar is created per visit.
        if (KernelApplication.isX5Ready()) {
            showSelectBG();
        } else {
            showProgressBar();
        }

    }

    private void showSelectBG() {
        // The activity is the reader's callback. The view fills the tbsView container, which
        // onGetHtmlUrlFailed hides on error.
        mTbsReaderView = new TbsReaderView(this, this);
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        builder = new EditAlertUtils.Builder(mContext)
                .title("请输入正确的身份证号")
                .setCanceled(false)
                .desc("");
        builder.setConfimListenr(new EditAlertUtils.Builder.OnConfimListener() {
            @Override
            public void confim() {
                desc = builder.getDesc();
                // The numeric user type becomes a string so it can be compared with "1" and put
                // into the report URL.
                userType = builder.getUserType() + "";
                Log.d("qqqqqqqqqqq", desc + "");
                Log.d("qqqqqqqqqqq", userType + "");
                // An empty input shows a prompt. Type "1" must pass isIDCard; other types are sent
                // unchecked. The dialog is closed before the request, and the progress dialog is
                // shown until a callback hides it.
                if (!StringUtils.isEmpty(desc)) {
                    if ("1".equals(userType)) {
                        if (XinYongBGActivity.isIDCard(XinYongBGActivity.this.desc)) {
                            builder.hint();
                            mPresenter.getHtmlUrl(desc, userType);
                            XinYongBGActivity.this.showProgressDialog();
                        } else {
                            AlertUtils.showMessage("请输入合法的身份证");
                        }
                    } else {
                        builder.hint();
                        mPresenter.getHtmlUrl(desc, userType);
                        XinYongBGActivity.this.showProgressDialog();
                    }
                } else {
                    AlertUtils.showMessage("请输入身份证号码");
                }
            }

            @Override
            public void cancle() {
                // Cancelling the input leaves the screen, since nothing can be shown without it.
                builder.hint();
                finish();
            }

            @Override
            public void finsh() {
                finish();
            }
        });
        builder.show();
    }

    private void showProgressBar() {
        myProgressBar = new MyProgressBarUtils(mContext, R.style.dialog);
        myProgressBar.initDialog();
        // Confirm before completion closes the dialog and finishes the screen. After completion it
        // restarts at SplashActivity in a fresh task and kills the current process, so the next
        // start can load the installed kernel.
        MyProgressBarUtils.setOnCancelListener(new MyProgressBarUtils.OnConfimListener() {
            @Override
            public void confim() {
                if (isShow) {
                    myProgressBar.colseDialog();
                    finish();
                } else {
                    Intent intent = new Intent(mContext, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }

            @Override
            public void cancle() {
                if (isShow) {
                    myProgressBar.colseDialog();
                    finish();
                } else {
                    myProgressBar.colseDialog();
                    finish();
                }
            }

            @Override
            public void finsh() {
                finish();
            }
        });


        // Waits 200 ms, then posts a message every 30 ms. The loop ends once isDestroyed() turns
        // true after onDestroy.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                while (!isDestroyed()) {
                    handler.sendEmptyMessage(0);
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by a digit or X, x, Y or
     * y. Null returns false. For example, "12345678901234567X" passes and "1234" fails.
     */
    public static boolean isIDCard(String IDCard) {
        if (IDCard != null) {
            String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
            return IDCard.matches(regex);
        }
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_xinyong_bg;
    }

    @Override
    protected void initView() {
        // The screen title comes from the launching intent's "title" extra.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(this);
        textViewRight.setOnClickListener(this);
        // The QR-code icon starts invisible; onClick still checks webUrl before using it.
        textViewRight.setVisibility(View.INVISIBLE);
        textViewRight.setImageResource(R.drawable.add);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                // 返回按钮
                finish();
                break;
            case R.id.textViewRight:
                // webUrl is set only after a code-0 response, so before that the user gets a
                // message instead of the QR-code screen.
                if (StringUtils.isEmpty(webUrl)) {
                    AlertUtils.showMessage("暂无数据，无法生成二维码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", webUrl);
                    goActivity(bundle, ErWeiMaActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    protected XinYongBGPresenter createPresenter() {
        return new XinYongBGPresenter();
    }

    @Override
    public void onGetHtmlUrlSuccess(ArchiveBean mResultData) {
        // Code 0 means the report exists. The URL is built from the report_url string resource
        // plus query parameters. For example, userType "1" and desc "12345678901234567X" give
        // "...api/dataquery/loadSubjectReport?client=3&type=1&code=12345678901234567X". Uri.encode
        // keeps any slash in desc out of the path.
        if (mResultData.getCode() == 0) {
            String appString = getString(R.string.report_url);
            String url = appString + "api/dataquery/loadSubjectReport?client=3&type=" + userType + "&code=" + Uri.encode(desc);
            webUrl = url;
            initDoc(url);
        } else {
            // Any other code hides the reader container and the progress dialog.
            mRelativeLayout.setVisibility(View.GONE);
            hideProgressDialog();
        }
    }

    @Override
    public void onGetHtmlUrlFailed() {
        mRelativeLayout.setVisibility(View.GONE);
        hideProgressDialog();
    }

    private void initDoc(String url) {
        showProgressDialog();
        // The local name is everything from the last "/" plus ".pdf". In the example above that is
        // "/loadSubjectReport?client=3&type=1&code=12345678901234567X.pdf", so each type and code
        // pair gets its own cached file in the download folder.
        int lastIndex = url.lastIndexOf("/");
        String urlSub = url.substring(lastIndex, url.length()) + ".pdf";
        Log.d("print", "---substring---" + urlSub);
        String[] split = url.split("\\/");
        String str = split[split.length - 4] + split[split.length - 3] + split[split.length - 2] + split[split.length - 1];
        Log.d("print", "截取带时间---" + str);
        File file = new File(download, urlSub);
        // A report already on disk is opened without any network request.
        if (file.exists()) {
            Log.d("print", "本地存在");
            displayFile(file.toString(), urlSub);
        } else {
            // FileCallback saves into the download folder under urlSub. On success the saved name
            // is rejoined with that folder for display. On error the failure path hides the
            // container and the progress dialog.
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new FileCallback(download, urlSub) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            Log.d("print", "下载文件成功");
                            displayFile(download + file.getName(), file.getName());
                            Log.d("print", file.getName() + "");

                        }

                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            Log.d("print", "总大小---" + totalSize + "---文件下载进度---" + progress);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            onGetHtmlUrlFailed();
                        }
                    });
        }
    }

    private TbsReaderView mTbsReaderView;

    private void displayFile(String filePath, String fileName) {
        // The temp folder is the same path as the download folder. mkdir creates only the last
        // directory level, and a failure here is logged while opening still goes ahead.
        String tbsReaderTemp = this.tbsReaderTemp;
        File tempDir = new File(tbsReaderTemp);

        if (!tempDir.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            boolean mkdir = tempDir.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        Bundle localBundle = new Bundle();
        Log.d("print", "filePath" + filePath);
        Log.d("print", "tempPath" + tbsReaderTemp);
        localBundle.putString("filePath", filePath);
        localBundle.putString("tempPath", tbsReaderTemp);
        // preOpen receives the extension taken from fileName, which is "pdf" for files named by
        // initDoc. Only when it returns true is the file opened and the progress dialog hidden.
        boolean result = mTbsReaderView.preOpen(this.getFileType(fileName), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            mTbsReaderView.openFile(localBundle);
            hideProgressDialog();
        }

    }


    /**
     * If the X5 kernel can load, the bundle opens at once. Otherwise the kernel is reset and a
     * download is started off the UI thread, and the open and hide steps are posted back with
     * runOnUiThread.
     */
    public void resstX5(final Bundle bundle) {
        //加载 x5内核
        if (QbSdk.canLoadX5(getApplicationContext())) {
            Log.i("uuuuuuuuuuuuTBS_X5", "已安装好，直接显示");
            mTbsReaderView.openFile(bundle);
            hideProgressDialog();
        } else {
            Log.i("uuuuuuuuuuuuTBS_X5", "新安装");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    QbSdk.reset(mContext);
                    // 启动腾讯X5
                    TbsDownloader.startDownload(mContext);
                    Log.i("uuuuuuuuuuuuTBS_X5", "安装成功：");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTbsReaderView.openFile(bundle);
                            hideProgressDialog();
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * Initialised with the other fields before any lifecycle method runs, so displayFile always
     * sees a value.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/download/test/document/";

    /**
     * Returns the text after the last '.', or "" for a null or empty name or one with no dot. For
     * example, "a.b.pdf" gives "pdf". For report names, the appended ".pdf" is the last dot,
     * because the encoded code keeps no dot after it.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader exists only on the kernel-ready path, hence the null check before stopping
        // it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
