/*
 * Routes each library item to a view delegate for display. Four delegates are registered under
 * view types 1 to 4, and a fallback handles any item none of them claims.
 */
package app.library;

import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.main.AudioAdapterDelegate;
import com.mivotor.lkjy.library.main.CategoryAdapterDelegate;
import com.mivotor.lkjy.library.main.SeriesAdapterDelegate;

import app.ui.paging.FallbackDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public class LibraryDelegateAdapter extends ListDelegationAdapter<List<LibraryData.LibraryItem>> {

    public LibraryDelegateAdapter() {
        delegatesManager.addDelegate(1, new SeriesAdapterDelegate());
        delegatesManager.addDelegate(2, new AudioAdapterDelegate());
        delegatesManager.addDelegate(3, new RecommendDelegate());
        delegatesManager.addDelegate(4, new CategoryAdapterDelegate());

        delegatesManager.setFallbackDelegate(new FallbackDelegate());
    }

}
