package com.pelveno.lqz.downloader;

import android.view.View;

/**
 * Description: 下载进度监听器
 */
public interface DownloadProgressListener {

	/**
	 * 下载更新进度
	 *
	 * @param imageUri 下载地址
	 * @param view     对应的view
	 * @param current  当前下载量
	 * @param total    总下载量
	 */
	void onProgressUpdate(String imageUri, View view, int current, int total);
}
