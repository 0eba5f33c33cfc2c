/*
 * Feeds the language RecyclerView from the public items list and inflates one data-bound row per
 * item. Each bind works out its check mark from the whole list, so after selected changes on any
 * item the caller must refresh every row, not only the tapped one. Taps pass the row's item to
 * onClick.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.app.GlobalApp;

import java.util.ArrayList;
import java.util.List;

import app.layout.binding.LanguageItemBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The language list: flag, name and a check mark. Until one is tapped the current language is
 * the one checked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * Filled and changed by the caller; the adapter reads it on each bind and never notifies
     * itself of changes.
     */
    public final List<LanguageItem> items = new ArrayList<>();
    private final Context context;
    private final Function1<LanguageItem, Unit> onClick;

    public LanguageAdapter(Context context, Function1<LanguageItem, Unit> onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final LanguageItemBaseBinding binding;

        Holder(LanguageItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.binding.titleLanguage.setText(item.name);
        holder.binding.imgLanguage.setImageResource(item.flag);
        // Every bind scans the whole list, so its cost grows with the list length; noneSelected
        // stays true only when no item is selected.
        boolean noneSelected = true;
        for (LanguageItem each : items) {
            noneSelected &= !each.selected;
        }
        // With nothing selected, the current language is checked by code match through
        // LanguageItem.equals; once any item is selected, only selected items are checked.
        // Example: items en and fr, none selected, current fr: only fr is checked.
        holder.binding.checkboxLanguage.setChecked(item.selected
                || noneSelected && item.equals(GlobalApp.instance.currentLanguage));
        // The listener captures this row's item and is set again on every bind, so a recycled row
        // reports its new item.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
