package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import c.x.s.InsideGuideService;
import c.x.s.ig.InsideGuideInstallActivity;

import com.android.volley.Request;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;
import com.xmiles.sceneadsdk.base.services.IModuleSceneAdService;
import com.xmiles.sceneadsdk.base.services.function.FunctionInsideGuide;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InsideGuideManager implements FunctionInsideGuide, GuideInstaller {

    public static InsideGuideManager instance;

    public static final String LOG_TAG = InsideGuideService.TAG;

    public static final Object LOCK = new Object();

    public final Context context;

    //不活跃退出控制类
    public final QuitAppController quitAppController;

    //引导下载类
    public final GuideDownloader downloader;

    //配置
    public GuideConfig config;

    //当前配置
    public InstallConfig currentConfig;

    //外部下载监听
    public InsideGuideDownloadListener downloadListener;

    public boolean downloaded = false;

    public boolean downloading = false;

    public boolean installing = false;

    public int state;

    public static InsideGuideManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new InsideGuideManager(context);
                }
            }
        }
        return instance;
    }

    public InsideGuideManager(Context context) {
        this.context = context.getApplicationContext();
        this.quitAppController = new QuitAppControllerImpl(this);
        this.downloader = new GuideDownloader(context);

        ((QuitAppControllerImpl) quitAppController).init(context);

        //注册广播接收
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(receiver, filter);
    }

    //应用状态变化
    public void onAppState(int state) {
        this.state = state;
        if (state == 0) {
            quitAppController.onAppQuit();
            GuideStatistics statistics = new GuideStatistics();
            statistics.setEvent("应用退出");
            statistics.send();
        } else if (state == 1) {
            quitAppController.onAppResume();

            long lastInstallTime = GuideSpHelper.getLastInstallTime(context);

            //如果最后安装时间不是同一个时间段的话，重新刷新一下
            if (lastInstallTime <= 0) {
                lastInstallTime = System.currentTimeMillis();
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (!TimeUtils.isSameTimeSlot(lastInstallTime, currentTimeMillis)) {
                SharedPreferences.Editor edit =
                        context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE)
                                .edit();
                edit.putInt("key_quit_app_download_cost_num", 0);
                edit.commit();
            }

            //第一次请求
            if (null == config) {
                //第一次进入应用 请求网络
                InstallConfigCallback configCallback = new InstallConfigCallback(this);
                String url = NetSeverUtils.getUrl(downloader.getHost(), "scenead_config_service", "/api/ad/guideDownload/getConfig");
                JSONObject body = new JSONObject();
                downloader.configCallback = configCallback;
                LogUtils.logd(GuideDownloader.TAG, url);
                NetRequest.Builder builder = downloader.newRequestBuilder();
                builder.url = url;
                builder.body = body;
                builder.successListener = new ConfigResponseListener(downloader);
                builder.errorListener = new ConfigErrorListener(downloader);
                builder.method = Request.Method.GET;
                builder.build().request();
            }
        }
    }

    //开始下载
    public void startDownload(InstallConfig config) {
        if (!downloading && config != null) {
            downloading = true;

            String downloadUrl = config.downloadUrl;
            DownloadFileTask downloadTask = new DownloadFileTask(downloadUrl);
            downloadTask.setPath(config.filePath);
            downloadTask.setTag(config.packageName);
            downloadTask.forceReDownload = true;
            downloadTask.setListener(new FileTaskListener() {
                        public long startTime = 0L;

                        @Override
                        public void started(BaseFileTask task) {
                            if (task.getTag() instanceof String) {
                                if (config.packageName.equals(task.getTag())) {
                                    downloaded = false;
                                    startTime = System.currentTimeMillis();
                                }
                            }
                        }

                        @Override
                        public void completed(BaseFileTask task) {
                            if (task.getTag() instanceof String) {
                                if (config.packageName.equals(task.getTag())) {

                                    downloaded = true;
                                    downloading = false;
                                    int costTime = (int) (System.currentTimeMillis() - startTime) / 1000;
                                    GuideStatistics statistics = new GuideStatistics();
                                    statistics.setEvent("下载成功");
                                    long downTime = costTime;
                                    try {
                                        statistics.params.put("down_time", downTime);
                                    } catch (JSONException e) {
                                        LogUtils.loge(GuideStatistics.TAG, e);
                                    }
                                    statistics.setPackageName(config.packageName);
                                    statistics.send();

                                    quitAppController.onDownloadSuccess();
                                    if (downloadListener != null) {
                                        downloadListener.downloadFinish(config);
                                    }
                                }
                            }
                        }

                        @Override
                        public void error(BaseFileTask task, Throwable throwable) {
                            if (task.getTag() instanceof String) {
                                if (config.packageName.equals(task.getTag())) {
                                    downloading = false;
                                    downloaded = false;
                                    if (downloadListener != null) {
                                        downloadListener.downloadNeed(config, new InsideGuideError(1));
                                    }

                                }
                            }
                        }

                        @Override
                        public void progress(BaseFileTask task, int current, int total) {
                            if (task.getTag() instanceof String) {
                                if (config.packageName.equals(task.getTag())) {
                                    LogUtils.logd(LOG_TAG, current + " -------" + total);
                                    if (downloadListener != null) {
                                        downloadListener.downloading(config, current * 100f / total);
                                    }


                                }
                            }
                        }
                    });
            downloadTask.start();
        }
    }

    @Override
    public InsideGuideDetail check() {
        return currentConfig;
    }

    //尝试安装
    public synchronized void tryInstall(boolean exInvoke) {
        if (installing) {
            LogUtils.logd(LOG_TAG, "在安装");
            return;
        }

        if (!downloaded) {
            LogUtils.logd(LOG_TAG, "未下载完");
            return;
        }

        if (this.config == null) {
            LogUtils.logd(LOG_TAG, "没有安装信息mConfig");
            return;
        }

        if (!this.config.enabled) {
            LogUtils.logd(LOG_TAG, "open没开");
            return;
        }

        if (this.currentConfig == null) {
            LogUtils.logd(LOG_TAG, "没有安装信息mCurrentConfig");
            return;
        }

        //app已经安装
        String packageName = currentConfig.packageName;
        if (PackageUtils.isAppInstalled(this.context, packageName)) {
            LogUtils.logd(LOG_TAG, "已安装");
            return;
        }

        //判断路径是否为空;
        if (GuideSpHelper.isPathEmpty(currentConfig.filePath)) {
            LogUtils.logd(LOG_TAG, "路径为空");
            return;
        }

        //判断是否满足安装条件
        long currentTimeMillis = System.currentTimeMillis();
        long lastInstallTime = GuideSpHelper.getLastInstallTime(context);
        int totalInterval = (int) ((currentTimeMillis - lastInstallTime) / 1000);
        if (!exInvoke && (GuideSpHelper.getInstallCount(this.context) > this.config.maxCount || totalInterval < this.config.interval)){
            if (((IModuleSceneAdService) ModuleServiceManager.services.get(IModuleSceneAdService.class.getCanonicalName())).isDebug()) {
                if (GuideSpHelper.getInstallCount(this.context) > this.config.maxCount) {
                    LogUtils.logd(LOG_TAG, "不够次数了");
                }

                if (totalInterval < this.config.interval) {
                    LogUtils.logd(LOG_TAG, "间隔中");
                }
            }
            return;
        }
        installing = true;

        //更新安装次数及时间
        if (!exInvoke) {
            int installCount = GuideSpHelper.getInstallCount(context);
            int newCount = installCount < 0 ? 1 : installCount + 1;
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit();
            edit.putInt("key_quit_app_download_cost_num", newCount);
            edit.commit();
            long installTime = System.currentTimeMillis();
            SharedPreferences.Editor timeEdit =
                    this.context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit();
            timeEdit.putLong("key_quit_app_download_curr_install_time", installTime);
            timeEdit.commit();
        }

        if (!exInvoke && this.config.autoInstall) {
            DialogManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InsideGuideInstallActivity.guideInstallApp(InsideGuideManager.this.context, currentConfig.filePath, config.sourceId);
                }
            }, true);
            GuideStatistics guideStatistics = new GuideStatistics();
            guideStatistics.setEvent("触发安装弹窗");
            guideStatistics.setPackageName(this.currentConfig.packageName);
            guideStatistics.setGuideId(this.config.sourceId);
            guideStatistics.send();
        } else { //直接安装
            this.config.installedSourceId = this.config.sourceId;
            File file = new File(currentConfig.filePath);
            ActivityStarter starter = PackageUtils.installStarter;
            Intent intent = PackageUtils.createInstallIntent(context, file);
            if (starter.isAvailable()) {
                starter.startActivity(context.getApplicationContext(), intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CallbackUtils.startActivityCompat(context.getApplicationContext(), intent);
            } else {
                PackageUtils.startIntent(context.getApplicationContext(), intent);
            }
            GuideStatistics guideStatistics = new GuideStatistics();
            guideStatistics.setEvent("触发无弹窗安装");
            guideStatistics.setPackageName(this.currentConfig.packageName);
            guideStatistics.setGuideId(this.config.sourceId);
            guideStatistics.send();
        }

        installing = false;
    }

    @Override
    public void download() {
        startDownload(currentConfig);
    }

    public String getCurrentPackage() {
        return currentConfig == null ? null : currentConfig.packageName;
    }

    @Override
    public void install(String packageName) {
        //外部触发安装时检查安装包文件
        if (downloadListener != null && currentConfig != null) {
            //判断路径是否为空;
            if (GuideSpHelper.isPathEmpty(currentConfig.filePath)) {
                LogUtils.logd(LOG_TAG, "外部触发安装  路径为空");
                return;
            }

            File file = new File(currentConfig.filePath);
            if (!file.exists() || !file.isFile()) {
                downloadListener.downloadNeed(currentConfig, new InsideGuideError(2));
                return;
            }
        }

        tryInstall(true);
    }

    @Override
    public void setDownloadListener(InsideGuideDownloadListener listener) {
        this.downloadListener = listener;
    }
}
