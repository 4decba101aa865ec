package app.library;

import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.main.AudioAdapterDelegate;
import com.mivotor.lkjy.library.main.CategoryAdapterDelegate;
import com.mivotor.lkjy.library.main.SeriesAdapterDelegate;

import app.ui.paging.FallbackDelegate;
import f.d.a.g_2;

import java.util.List;

public class LibraryDelegateAdapter extends g_2<List<LibraryData.LibraryItem>> {

    public LibraryDelegateAdapter() {
        c.a(1, new SeriesAdapterDelegate());
        c.a(2, new AudioAdapterDelegate());
        c.a(3, new RecommendDelegate());
        c.a(4, new CategoryAdapterDelegate());

        c.d(new FallbackDelegate());
    }

}
