/*
 * Drives the automatic paging of the promotion pager. A Timer fires first after 500 ms and then
 * every 3000 ms; each tick posts work to a Handler that publishes currentPage and then increments
 * it, wrapping 3 back to 0. From a fresh start the published pages run 0, 1, 2, 0, 1, 2 and so on.
 * onCleared cancels the timer when the view model is discarded.
 */
package com.talvino.musera.ui.promotion;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public final class PromotionViewModel extends ViewModel {
    /**
     * Page index to show; it stays empty until the first timer tick publishes a value.
     */
    private final MutableLiveData<Integer> pageData = new MutableLiveData();
    @NotNull
    public final LiveData<Integer> getPageLiveData() {
        return (LiveData)this.pageData;
    }

    private int currentPage;
    private Timer timer = new Timer();
    private final long initialDelay = 500L;
    private final long period = 3000L;

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void startAutoScroll() {
        // Created without a Looper argument, the Handler binds to the calling thread, so
        // startAutoScroll has to be called on the main thread for the setValue below to be
        // allowed.
        Handler handler = new Handler();
        Timer autoScrollTimer = this.timer;
        TimerTask task = new TimerTask() {
            
            @Override
            public void run() {
                handler.post(new Runnable() {
                   
                    @Override
                    public void run() {
                        // The wrap check runs before publishing, so after page 2 the next value is
                        // 0 and never 3.
                        if (getCurrentPage() == 3) {
                            setCurrentPage(0);
                        }

                        // Publishes the current page, then advances the counter for the next tick.
                        pageData.setValue(getCurrentPage());
                        setCurrentPage(getCurrentPage() + 1);
                    }
                });
            }
        };
        autoScrollTimer.schedule(task, initialDelay, period);
    }

    @Override
    protected void onCleared() {
        // Stops all further ticks once the owning scope is cleared.
        this.timer.cancel();
        super.onCleared();
    }
}
