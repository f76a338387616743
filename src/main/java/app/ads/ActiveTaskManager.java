package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.TaskAdData;
import com.prirara.lib.listener.TaskActiveListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Install tasks: an offer opened from the wall is remembered (PrefStore) until its app is installed
 * within 6 hours; an installed task is paid once, coins times the exchange, by execute().
 */
public final class ActiveTaskManager {
    private static final String KEY_TASKS = "task_ad_list";
    private static final String KEY_PAID = "task_paid_list";

    /**
     * Pays every installed task to the listener, or to OfferManager.taskActiveListener when it is
     * null; with no listener at all the tasks wait. Expired tasks are dropped.
     */
    public static synchronized void execute(TaskActiveListener listener) {
        if (listener == null) {
            listener = OfferManager.taskActiveListener;
        }
        if (listener == null) {
            return;
        }
        List<TaskAdData> tasks = getTasks();
        List<String> paid = getPaid();
        List<Integer> rewards = new ArrayList<Integer>();
        Iterator<TaskAdData> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            TaskAdData task = iterator.next();
            // An installed task leaves the list and its package goes on the paid list. After that,
            // isPaid blocks startTask and getOfferList hides the offer.
            if (task.hasInstall) {
                iterator.remove();
                paid.add(task.adData.pkgname);
                // The cast drops any fraction of the product, so a product of 7.9 pays 7.
                rewards.add((int) (task.adData.coins * AdSettings.coinExchange));
            } else if (!task.hasTaskTime()) {
                iterator.remove();
            }
        }
        // Saved before paying, so a listener that throws cannot get the same task again
        PrefStore.getInstance().putObject(KEY_TASKS, tasks);
        PrefStore.getInstance().putObject(KEY_PAID, paid);
        // Rewards go to the current activity when there is one, else to the application.
        Context context = AdManager.currentActivity != null ? AdManager.currentActivity : SdkBootstrap.application;
        for (int coins : rewards) {
            AdLogger.debug("task reward " + coins);
            listener.onReward(context, coins);
        }
    }

    /**
     * An install offer was opened: its 6 hours start now (again, if it was opened before).
     */
    static synchronized void startTask(SelfAdData ad) {
        // An ad without a package could never be matched by onInstalled, and a paid package never
        // starts again.
        if (TextUtils.isEmpty(ad.pkgname) || isPaid(ad.pkgname)) {
            return;
        }
        List<TaskAdData> tasks = getTasks();
        TaskAdData task = find(tasks, ad.pkgname);
        if (task == null) {
            task = new TaskAdData();
            tasks.add(task);
        }
        task.adData = ad;
        // Stored in seconds. Reopening an offer resets its window on the same task; it never adds
        // a second one.
        task.taskTime = System.currentTimeMillis() / 1000;
        PrefStore.getInstance().putObject(KEY_TASKS, tasks);
    }

    /**
     * The package was installed: a started task for it within its time is now due.
     */
    static synchronized void onInstalled(String pkgname) {
        List<TaskAdData> tasks = getTasks();
        TaskAdData task = find(tasks, pkgname);
        // Only the first install within the time counts. A late install leaves the task unflagged,
        // and the next execute drops it.
        if (task != null && !task.hasInstall && task.hasTaskTime()) {
            task.hasInstall = true;
            PrefStore.getInstance().putObject(KEY_TASKS, tasks);
            AdLogger.debug("task installed " + pkgname);
        }
    }

    /**
     * A null or empty package never counts as paid.
     */
    static boolean isPaid(String pkgname) {
        return !TextUtils.isEmpty(pkgname) && getPaid().contains(pkgname);
    }

    private static TaskAdData find(List<TaskAdData> tasks, String pkgname) {
        for (TaskAdData task : tasks) {
            // Tasks without adData are skipped. startTask keeps one task per package, so the first
            // match is the only one.
            if (task.adData != null && TextUtils.equals(pkgname, task.adData.pkgname)) {
                return task;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<TaskAdData> getTasks() {
        Object tasks = PrefStore.getInstance().getObject(KEY_TASKS);
        // Nothing stored yields a new empty list; callers change it and save it back.
        return tasks == null ? new ArrayList<TaskAdData>() : (List<TaskAdData>) tasks;
    }

    @SuppressWarnings("unchecked")
    private static List<String> getPaid() {
        Object paid = PrefStore.getInstance().getObject(KEY_PAID);
        return paid == null ? new ArrayList<String>() : (List<String>) paid;
    }
}
