/*
 * Feeds a RecyclerView from the public items list. onCreateViewHolder inflates a data-bound page
 * layout into a Holder. onBindViewHolder copies the page's image, title and description resource
 * ids into that holder's views.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import java.util.ArrayList;
import java.util.List;

import app.layout.binding.GuideItemBaseBinding;
import model.OnBoardingPage;

/**
 * The onboarding pages, one full page each.
 */
public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.Holder> {
    /**
     * Callers fill this list directly. Nothing here notifies the RecyclerView, so callers must
     * call a notify method after changing it.
     */
    public final List<OnBoardingPage> items = new ArrayList<>();

    /**
     * Keeps the binding so each bind reuses the inflated views instead of looking them up again.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final GuideItemBaseBinding binding;

        Holder(GuideItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_on_boarding,
                parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OnBoardingPage page = items.get(position);
        holder.binding.guideImage.setImageResource(page.image);
        holder.binding.titleText.setText(page.title);
        holder.binding.descText.setText(page.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
