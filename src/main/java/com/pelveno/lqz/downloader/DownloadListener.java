package com.pelveno.lqz.downloader;

import android.view.View;

/**
 * Description: 下载监听器
 */
public interface DownloadListener {

	/**
	 * 加载开始时调用
	 *
	 * @param imageUri uri
	 * @param view     对应的 view
	 */
	void onStarted(String imageUri, View view);

	/**
	 * 取消时调用
	 *
	 * @param imageUri
	 * @param view
	 */
	void onCancelled(String imageUri, View view);

	/**
	 * 加载失败时调用
	 *
	 * @param imageUri
	 * @param failReason 失败原因
	 * @param view
	 */
	void onFailed(String imageUri, FailReason failReason, View view);

	/**
	 * 加载完成时调用
	 *
	 * @param imageUri
	 * @param filePath
	 * @param view
	 */
	void onComplete(String imageUri, String filePath, View view);
}
