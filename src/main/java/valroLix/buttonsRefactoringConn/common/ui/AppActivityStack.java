package valroLix.buttonsRefactoringConn.common.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;

import garroLor.Decoder;

@SuppressLint("NamingConventionWarning")
public class AppActivityStack {

	private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 7);

	private static Stack<Activity> activities = new Stack<Activity>();

	private Set<ExitListener> exitListeners = new LinkedHashSet<ExitListener>();

	private List<AppActivityStack.ActivityResumeListener> resumeListeners = new ArrayList<AppActivityStack.ActivityResumeListener>();

	/**
	 * Registers an activity resume listener.
	 * 
	 * @param listener the listener to register.
	 */
	public void addResumeListener(ActivityResumeListener listener) {

		if (null != listener && false == resumeListeners.contains(listener)) {

			this.resumeListeners.add(listener);

		}

	}

	/**
	 * Finishes the first activity with the specified class name.
	 * 
	 * @param activityName the name of the activity to finish.
	 */
	public void finishActivityByName(String activityName) {

		for (Activity activity : activities) {

			if (true == activity.getClass().getName().equals(activityName)) {

				this.finishActivity(activity);

				break;

			}

		}

	}

	/**
	 * Exits the application. Unless {@code onFail} is set, finishes all
	 * activities, notifies the exit listeners, kills the application's processes
	 * and exits the VM; otherwise only finishes all activities.
	 * 
	 * @param context the current context.
	 */
	public void exitApp(Context context, boolean onFail) {

		LogUtil.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 7));

		if (false == onFail) {

			try {

				this.finishAllActivitiesQuietly();

				this.notifyExit();

				List<Integer> allProcesses = AppActivityStack.getRunningPids(context);

				for (int processId : allProcesses) {

					if (0 != processId) {

						android.os.Process.killProcess(processId);

					}

				}

				LogUtil.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 7));
				
				System.exit(0);

			} catch (Exception e) {

				LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 7, new byte[]{}, new byte[]{}), e.getMessage());
				
				System.exit(-1);

			}

		} else {

			try {

				this.finishAllActivities();

				LogUtil.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 7));

			} catch (Exception e) {

				LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 7, new byte[]{}, new byte[]{}), e.getMessage());

			}

		}

	}

	/**
	 * Finishes the activity at the top of the stack.
	 */
	public void finishTopActivity() {

		Activity activity = this.getTopActivity();

		this.finishActivity(activity);

	}

	/**
	 * Constructs a new instance of this class.
	 */
	protected AppActivityStack() {

		super();

	}

	private static List<Integer> getRunningPids(Context context) {

		List<Integer> result = new ArrayList<Integer>();

		Iterator<ActivityManager.RunningAppProcessInfo> proceses = getRunningProcesses(context);

		if (null != proceses) {

			String packageName = context.getPackageName();

			while (true == proceses.hasNext()) {

				ActivityManager.RunningAppProcessInfo process = proceses.next();

				if (true == process.processName.equals(packageName)) {

					result.add(Integer.valueOf(process.pid));

				}

			}

		}

		return result;

	}

	/**
	 * Finishes a specific activity.
	 * 
	 * @param activity the activity to finish and remove from the stack.
	 */
	public void finishActivity(Activity activity) {

		if (null != activity) {

			activities.remove(activity);

			activity.finish();

		}

	}

	/**
	 * Returns an <tt>Iterator</tt> over all processes that are currently running,
	 * as reported by the activity manager of the passed {@code context}.
	 * 
	 * @param context the current context.
	 * 
	 * @return an <tt>Iterator</tt> over the currently running processes, or
	 *         <tt>null</tt> if there are none.
	 */
	private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Decoder.decodeWithLeadingSeed((byte) 7, new byte[]{}, new byte[]{}));

		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

		if (null != processes && false == processes.isEmpty()) {

			return processes.iterator();

		}

		return null;

	}

	/**
	 * Finishes all activities that are instances of the passed activity class.
	 * 
	 * @param activityClass the class of the activities to be finished.
	 */
	public void finishActivitiesOfClass(Class<?> activityClass) {

		for (Activity activity : new ArrayList<Activity>(activities)) {

			if (true == activity.getClass().equals(activityClass)) {

				this.finishActivity(activity);

			}

		}

	}

	/**
	 * Registers an exit listener.
	 * 
	 * @param listener the listener to register.
	 */
	public void addExitListener(ExitListener listener) {

		this.exitListeners.add(listener);

	}

	/**
	 * Returns a singleton instance of this class.
	 * 
	 * @return a reference of this class.
	 */
	public static AppActivityStack getInstance() {

		return ActivityStackHolder.instance;

	}

	/**
	 * Adds the <tt>FLAG_KEEP_SCREEN_ON</tt> flag to all open activities.
	 */
	public void addKeepScreenOnFlags() {

		try {

			for (Activity activity : activities) {

				activity.runOnUiThread(new AddKeepScreenOnTask(this, activity));

			}

		} catch (Throwable t) {

			LogUtil.logError(TAG, t.getMessage());

		}

	}

	/**
	 * Finishes all activities in the stack, removing their tasks where possible,
	 * and clears it.
	 */
	public void finishAllActivities() {

		LogUtil.verbose(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 7, new byte[]{}));

		for (Activity activity : new ArrayList<Activity>(activities)) {

			if (null != activity && false == activity.isFinishing()) {

				try {

					activity.finishAndRemoveTask();

				} catch (Exception e) {

					try {

						activity.finish();

					} catch (Exception e2) {

						LogUtil.error(TAG, Decoder.decodeWithLeadingSeed((byte) 7, new byte[]{}, new byte[]{}) + activity.getClass().getName(), e2);

					}

				}

			}

		}

		activities.clear();

	}

	/**
	 * Returns the number of activities currently in the stack.
	 * 
	 * @return the number of open activities.
	 */
	public int getActivityCount() {

		return activities.size();

	}

	/**
	 * Finishes all activities in the stack and clears it.
	 */
	public void finishAllActivitiesQuietly() {

		LogUtil.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) 7, new byte[]{}));

		Iterator<Activity> iter = activities.iterator();

		while (true == iter.hasNext()) {

			Activity activity = iter.next();

			activity.finish();

		}

		activities.clear();

	}

	/**
	 * Retrieves an instance of the specified class type. If no such instance exists
	 * any reference to {@code null} will be returned.
	 * 
	 * @param activityClass the class of the activity to retrieve.
	 * 
	 * @return an instance of the specified class or <tt>null</tt> if no
	 *         corresponding activity was found.
	 */
	public Activity getActivity(Class<?> activityClass) {

		Iterator<Activity> iter = activities.iterator();

		while (iter.hasNext()) {

			Activity activity = iter.next();

			if (true == activity.getClass().equals(activityClass)) {

				return activity;

			}

		}

		return null;

	}

	/**
	 * Removes the <tt>FLAG_KEEP_SCREEN_ON</tt> flag from all open activities.
	 */
	public void clearKeepScreenOnFlags() {

		try {

			for (Activity activity : activities) {

				activity.runOnUiThread(new ClearKeepScreenOnTask(this, activity));

			}

		} catch (Throwable t) {

			LogUtil.logError(TAG, t.getMessage());

		}

	}

	/**
	 * Removes the specified activity from the stack.
	 * 
	 * @param activity the activity to remove.
	 */
	public void removeActivity(Activity activity) {

		if (null != activity) {

			activities.remove(activity);

		}

	}

	/**
	 * Pushes the specified activity to the stack.
	 * 
	 * @param activity the activity to push.
	 */
	public void pushActivity(Activity activity) {

		if (null != activity) {

			activities.add(activity);

		}

	}

	/**
	 * Removes the specified resume listener.
	 * 
	 * @param listener the listener to remove.
	 */
	public void removeResumeListener(ActivityResumeListener listener) {

		this.resumeListeners.remove(listener);

	}

	/**
	 * Tells all registered listeners that an activity has resumed.
	 * 
	 * @param activity the activity that has been resumed.
	 */
	public void notifyActivityResumed(Activity activity) {

		for (ActivityResumeListener listener : this.resumeListeners) {

			listener.onActivityResumed(activity);

		}

	}

	/**
	 * Finishes all activities that are not instances of the passed activity class.
	 * 
	 * @param activityClass the class of the activities to be kept.
	 */
	public void finishOtherActivities(Class<?> activityClass) {

		for (Activity activity : new ArrayList<Activity>(activities)) {

			if (true == activity.getClass().equals(activityClass)) {

				continue;

			}

			this.finishActivity(activity);

		}

	}

	/**
	 * Returns the activity currently at the top of the stack.
	 * 
	 * @return the activity at the top of the stack or <tt>null</tt> if the stack is
	 *         empty.
	 */
	public Activity getTopActivity() {

		if (true == activities.isEmpty()) {

			return null;

		}

		return activities.lastElement();

	}

	/**
	 * Notifies all registered exit listeners that the application is about to be
	 * closed.
	 */
	public void notifyExit() {

		LogUtil.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 7));

		for (ExitListener listener : this.exitListeners) {

			listener.onExit();

		}

	}

	/**
	 * Represents a listener interface for notifications of resumed activities.
	 */
	public interface ActivityResumeListener {

		/**
		 * Called when {@link AppActivityStack#notifyActivityResumed(Activity)} is
		 * called by the current application.
		 */
		void onActivityResumed(Activity activity);

	}

}
