/*
 * Shows the classroom feed as one list of ClassroomItem rows, handing each row to the delegate
 * that claims it (banner, icon, category or institution), with FallbackDelegate used for any item
 * none of them matches.
 */
package app.classroom.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.mivotor.lkjy.classroom.main.IconAdapterDelegate;
import com.mivotor.lkjy.entities.ClassroomData;

import app.ui.paging.FallbackDelegate;

import java.util.List;

public class ClassroomAdapter
        extends ListDelegationAdapter<List<ClassroomData.ClassroomItem>> {
    public ClassroomAdapter() {
        delegatesManager.addDelegate(0, new BannerDelegate());
        delegatesManager.addDelegate(1, new IconAdapterDelegate());
        delegatesManager.addDelegate(2, new CategoryDelegate());
        delegatesManager.addDelegate(3, new InstitutionDelegate());
        delegatesManager.setFallbackDelegate(new FallbackDelegate());
    }
}
