/*
 * Background task that fetches the quit-recommendation game list from a URL and parses the JSON
 * array with Gson into a CmQuitRecommendInfo marked as remote. It stores the result in
 * InfocStorage and also as a JSON file in the cache directory. Any exception, parsing errors
 * included, is logged and ends the task.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

public final class QuitRecommendTask implements TaskRunnable {

    public final String url;

    public QuitRecommendTask(String url) {
        this.url = url;
    }


    @Override
    public void run() {
        try {
            String resultJson = HttpUtil.postJson(url, null, null);

            Log.i("gamesdk_GameData", "getQuitRecommendInfoData got response:" + resultJson.length());
            if(!TextUtils.isEmpty(resultJson)) {
                // 解析
                Gson gson = new Gson();
                // The response must be a top-level JSON array of item objects; any other shape
                // makes Gson throw, which lands in the catch.
                List<CmQuitRecommendInfo.QuitRecommendItemBean> list = gson.fromJson(resultJson, new TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>>(){}.getType());

                // 转存为cmgame app中对应的数据结构
                CmQuitRecommendInfo info = new CmQuitRecommendInfo();
                info.setFromRemote(true);
                info.setQuitGameList(list);

                // 存储一份到 InfocStorage中
                InfocStorage.saveQuitRecommendInfo(info);

                // 再存一份到本地文件缓存内
                File cacheDir = FileUtils.getCacheDirectory(AppContextHolder.appContext);
                if (cacheDir != null) {
                    // The raw response text is cached rather than the parsed list, so the file
                    // holds exactly what the server sent.
                    FileUtils.writeFile(
                            PathUtils.normalizeDir(cacheDir.getPath())
                                    + "cmgamenet_quit_recommend_info.json",
                            resultJson);
                }
            }


        } catch (Exception e) {
            Log.e("gamesdk_GameData","GetQuitRecommendInfoData error", e);
        }
    }

    @Override
    public String getTaskName() {
        return "getQuitRecommendInfoData";
    }
}
