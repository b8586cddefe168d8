/*
 * Drives an in-app update. checkVersion stores the server's version, download URL and message in a
 * map, and shows an update dialog when that version differs from the installed version name.
 * Confirming runs a second MyAction check, and on code 200 the APK is queued with the system
 * DownloadManager. A background thread then polls the download and posts each status to a Handler,
 * which shows or closes a progress dialog. On success the Handler installs the file, but only if
 * its package name and signatures match this app. The map, the download path and the progress
 * dialog are shared fields, so checkVersion has to run before either dialog reads the map.
 */
package com.ixsator.webview.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.CheckupdateInfo;
import com.ixsator.webview.moudle.MsgV2Info;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VersionUpdateUtils {
	//全局试图
	private Activity context;
	/**
	 * Set by checkVersion and used only when the update dialog's confirm button is pressed.
	 */
	private MyAction myAction;
	//版本信息map
	private Map map;
	//新包文件在本地的存放路径
	private String newVersionPath;
	//下载的对话框
	private DownloadDialog downloadDialog;
	//安装包文件名
	private final String mApkName;

	/**
	 * Overwritten by every getInstance call, so it only ever refers to the most recent instance.
	 */
	private static  VersionUpdateUtils mVersionUpdateUtils;




	//构造函数
	private VersionUpdateUtils(Activity context) {
		// Fixed file name, so each new download first deletes any earlier file of this name in
		// Downloads.
		mApkName = "cheyin_android.apk";
		map = new HashMap();
		this.context = context;
	}
	/**
	 *  //获取实例（每次新建，需要传入当前类的activity）
	 * @param context 上下文
	 * @return
	 */
	public static  VersionUpdateUtils getInstance(Activity context) {
		// Each call builds a new object bound to the given Activity, so the map, download path and
		// progress dialog start empty every time.
		mVersionUpdateUtils  = new VersionUpdateUtils(context);
		return mVersionUpdateUtils;
	}

	/**
	 * 验证版本升级
	 * @param mMsgV2Info 版本信息2.0
	 * @param myAction
	 */
	public void checkVersion(MsgV2Info mMsgV2Info, MyAction myAction) {
		this.myAction = myAction;
		map.put("VersionCode",mMsgV2Info.getData().getVersionCode());
		map.put("UpdateURL",mMsgV2Info.getData().getUpdateURL());
		map.put("UpdateMessage",mMsgV2Info.getData().getContent());
		// After the three puts above the map always has size 3, null values included, so this test
		// always passes.
		if (map.size() > 0) {
			String VersionCode = PackageUtils.getVersionName(context);
			// Any difference, older or newer, opens the dialog; for example, installed "1.2.0"
			// against server "1.3.0" shows it, while equal strings do nothing.
			if (!VersionCode.equals(map.get("VersionCode"))) {
				showUpdateDialog();
			}
		}
	}
	/**
	 * 更新自定义的dialog
	 */

	public void showUpdateDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View inflate = View.inflate(context, R.layout.genxin_dialog,null);
		TextView tvMessage = inflate.findViewById(R.id.tv_message);
		TextView btnOk = inflate.findViewById(R.id.btn_ok);
		TextView text_banben = inflate.findViewById(R.id.text_banben);
		// Concatenating with "" turns the stored object into text, so a null version shows as
		// "null".
		text_banben.setText(map.get("VersionCode")+"");
		ImageView btnCancel = inflate.findViewById(R.id.btn_cancel);
		// The server message is rendered as HTML, so markup in it shows up as formatted text.
		tvMessage.setText(Html.fromHtml(map.get("UpdateMessage")+""));
		btnOk.setText("确定");
		builder.setView(inflate);
		final AlertDialog dialog = builder.create();
		// The back key can close this dialog, but touches outside it cannot.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);//设置弹出位置
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.alpha = 1.0f;
		dialogWindow.setAttributes(lp);
		//取消
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//取消按钮
				dialog.dismiss();
			}
		});
		//确定
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                //点击下载按钮开启下载服务
                dialog.dismiss();
				// The download starts only after this second server check answers with code 200; a
				// null or any other reply leaves nothing queued and gives no feedback.
				myAction.getCheckupdate(new MyAction.CheckupdateListener() {
					@Override
					public void CheckupdateListener(CheckupdateInfo mCheckupdateInfo) {
						if (mCheckupdateInfo!=null&&mCheckupdateInfo.getCode()==200){
							startDownloadApk();
						}
					}
				});
			}
		});
		dialog.show();
	}

	/**
	 * 弹出强制更新框（如果是强制更新不能取消，必须下载然后安装后才能进入app）
	 */
	public void showMustUpdateDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View inflate = View.inflate(context,R.layout.activity_collection_mustdialog,null);
		TextView tvTitle = inflate.findViewById(R.id.tv_title);
		TextView tvMessage = inflate.findViewById(R.id.tv_message);
		TextView btnOk = inflate.findViewById(R.id.btn_ok);
		//更新标题
		tvTitle.setText( (String)map.get("UpdateTitle"));
		//更新提示语句
		tvMessage.setText("更新提示："+map.get("UpdateMessage")+"，确定下载？");
		btnOk.setText("确定");
		builder.setView(inflate);
		final AlertDialog dialog = builder.create();
		// Neither the back key nor outside touches close this dialog, so the confirm button is the
		// only way out, and it starts the download.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);//设置弹出位置
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.alpha = 1.0f;
		dialogWindow.setAttributes(lp);
		//确定
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//点击下载按钮开启下载服务
				dialog.dismiss();
				// Unlike the optional dialog, this path runs no server check before downloading.
				startDownloadApk();
			}
		});
		dialog.show();
	}

	/**
	 * 开启下载服务
	 */
	private long startDownloadApk() {

		// 点击下载按钮开始下载分包
		// 下载属于非前台服务，因此使用系统提供的下载管理器，这样也省去了我们自己开线程、写代码读取网络流、写代码写文件流的麻烦

		final DownloadManager downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		//分包下载连接
		Uri uri= Uri.parse((String) map.get("UpdateURL"));
		// An empty URL returns -1 before any file is deleted or anything is queued.
		if(uri==null||uri.toString().equals("")){
			return -1;
		}
		//enqueue是异步的，他利用请求信息对下载进行排队，因此执行调用enqueue后会立即再给一个下载id
		final DownloadManager.Request request=new DownloadManager.Request(uri);
		final long downloadId;
		//设置允许在移动网络与wifi下下载（包括 DownloadManager.Request.NETWORK_MOBILE｜DownloadManager.Request.NETWORK_WIFI就是这两个网络都可以下载
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE|DownloadManager.Request.NETWORK_WIFI);
		//手动删除文件路径 (the public Download directory: from Android 10 on, DownloadManager only
		// accepts the standard public directories)
		newVersionPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath()
				+ "/"
				+ mApkName;
		File file=new File(newVersionPath);
		//如果文件已存在手动删除文件
		if(file.exists()){
			// Removing the old copy lets the new download take exactly the name that
			// newVersionPath points at.
			file.delete();
		}
		try{
			//设置下载后文件放在外部存储的Download目录
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mApkName);
		// enqueue returns an id at once, while the transfer itself runs in the system download
		// service.
		downloadId = downloadManager.enqueue(request);
		//开启一个子线程去查询下载进度
		new Thread(new Runnable() {
			@Override
			public void run() {
				queryDownloadProgress(downloadId,downloadManager);
			}
		}).start();
		return downloadId;
		}catch (Exception e){
			// A failure to set the destination or to enqueue, such as missing storage permission,
			// lands here: the user sees a toast and -1 is returned.
			Log.i("VersionUpdateUtils","e="+e.getMessage());
			ToastUtil.showToastOnce(context,"请您在设置—>权限管理中检查是否开启了读写手机存储等权限，如果没有开启，请开启后重新打开该应用!");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
				}
			}, 5000);
		}
		return -1;
	}

	/**根据返回的下载id去查询当前下载状态
	 *
	 * @param downloadId 下载的id
	 * @param downloadManager 下载对象
	 */
	private  void queryDownloadProgress(long downloadId,DownloadManager downloadManager) {
		//每次轮询太快，可稍微sleep一下
		boolean goging=true;
		// The loop ends only on failure, success, a removed download or an exception. Pending,
		// running and paused keep polling, a pass every 200 ms.
		DownloadManager.Query query=new DownloadManager.Query();
		// Filtering by this id leaves the cursor with at most one row.
		query.setFilterById(downloadId);
		while (goging){
			try{
				//阻塞方法，该方法返回一个Cursor，可用于查询目前的下载器状态
				Cursor cursor=downloadManager.query(query);
				//游标移动到第一行
				if (null != cursor&&cursor.moveToFirst()){
					//获取当前下载进行状态
					int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					// The what codes are the DownloadManager statuses, matching the cases in handler; the
					// UI is never touched from this thread.
					switch (status) {
						// 下载失败
						case DownloadManager.STATUS_FAILED:
							goging=false;
							handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
							break;
						// 等待下载中
						case DownloadManager.STATUS_PENDING:
							handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();
							//弹出进度对话框 (这里要用handler，因为不是UI线程，不能操作UI）
							break;
						// 下载中
						case DownloadManager.STATUS_RUNNING:
							//total_size下载的总进度 bytes_so_far当前下载到多少 (这里要用handler通知）
							int total_size=cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
							int download=cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
							// Percent from bytes: 512000 of 2048000 gives 0.25 × 100 = 25. While
							// the total size is still unknown it is reported as -1, which makes
							// the result negative.
							int progress= (int) (((float)download/(float)total_size)*100);
							handler.obtainMessage(DownloadManager.STATUS_RUNNING,progress).sendToTarget();
							break;
						// 下载被暂停
						case DownloadManager.STATUS_PAUSED:
							handler.obtainMessage(DownloadManager.STATUS_PAUSED).sendToTarget();
							break;
						// 下载完成
						case DownloadManager.STATUS_SUCCESSFUL:
							goging=false;
							handler.obtainMessage(DownloadManager.STATUS_SUCCESSFUL).sendToTarget();
							break;
					}
				}else {
					// A missing cursor or row, for example after the download was removed, is
					// reported as a failure and ends polling.
					goging=false;
					handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
				}
				if (null != cursor) {
					cursor.close();
				}
				// The pause runs after every pass, including the last one.
				Thread.sleep(200);
			}catch (Exception e){
				e.printStackTrace();
				// Any exception, interruption of the sleep included, stops polling without posting
				// a message, so the progress dialog stays as it is.
				break;
			}
		}
	}
	//开启handler不断更新进度等
	private Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// 下载被暂停
				case DownloadManager.STATUS_PAUSED:
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					// The dialog may not exist yet if success is seen before any pending or
					// running poll.
					if (downloadDialog!=null){
						downloadDialog.setProgress(100);
					}
					cancleDownloadDialog();
					//下载完成安装新的版本
					installApk();
					break;
				// 下载失败
				case DownloadManager.STATUS_FAILED:
					cancleDownloadDialog();
					break;
				// 下载中
				case DownloadManager.STATUS_RUNNING:
					// showDownloadDialog creates the dialog if needed before setProgress runs, so
					// the progress call never hits a null dialog.
					if (msg.obj!=null){
						showDownloadDialog();
						downloadDialog.setProgress((Integer)msg.obj);
					}
					break;
				//弹出进度对话框
				case DownloadManager.STATUS_PENDING:
					showDownloadDialog();
					break;
			}
			return false;
		}
	});

	////////////////////////////////////下载框////////////////////////////////
	/**
	 * 显示下载进度的dialog
	 */
	private void showDownloadDialog(){
		// The dialog is created once per instance and reused across polls; the isShowing check
		// keeps the 200 ms polling from calling show again while it is visible.
		if (downloadDialog==null){
			downloadDialog = new DownloadDialog(context);
		}

		if (!downloadDialog.isShowing()){
			downloadDialog.show();
		}
	}

	/**
	 * 取消进度对话框
	 */
	private void cancleDownloadDialog(){
		if (downloadDialog!=null&&downloadDialog.isShowing()){
			downloadDialog.dismiss();
		}

	}
	////////////////////////////////////下载结束安装////////////////////////////////
	private void installApk() {
		File apkfile = new File(newVersionPath);
		// If the file is missing or fails the signature check, nothing is installed and the user
		// gets no message.
		if (apkfile.exists() && isSignedAsThisApp(apkfile)) {
			Intent intent = new Intent();
			//新增版本兼容问题
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//高于Android 7.0
				Uri apkUri = FileProvider.getUriForFile(context, "com.ixsator.webview.fileprovider", apkfile);
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				install.setDataAndType(apkUri, "application/vnd.android.package-archive");
				context.startActivity(install);
			} else {
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
				//执行意图进行安装
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 校验安装包的包名和签名与当前应用一致
	 */
	private boolean isSignedAsThisApp(File apkfile) {
		try {
			PackageManager pm = context.getPackageManager();
			// Reads the package name and signatures of the downloaded archive without installing
			// it; null means the file could not be parsed.
			PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the Signature entries in order, so both arrays must hold the
			// same signatures in the same sequence.
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		} catch (Exception e) {
			Log.i("VersionUpdateUtils", "e=" + e.getMessage());
			// Any lookup failure counts as a mismatch, so no install is started.
			return false;
		}
	}
}
