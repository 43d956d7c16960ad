/*
 * Binds a list of Feature items to RecyclerView pages, which the splash screen's ViewPager2 uses.
 * Each page is inflated from item_feature, its three views are looked up once in the view holder,
 * and it is rebound with a title, description and animation whenever it is reused for a position.
 */
package com.selrinor.calci;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
    /**
     * Kept by reference rather than copied; the item count and binding read this list directly.
     */
    private List<Feature> features;

    public FeatureAdapter(List<Feature> features) {
        this.features = features;
    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; attaching it here
        // as well would fail.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        Feature feature = features.get(position);
        holder.titleView.setText(feature.getTitle());
        holder.descriptionView.setText(feature.getDescription());
        holder.animationView.setAnimation(feature.getAnimationResId());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        LottieAnimationView animationView;
        TextView titleView;
        TextView descriptionView;

        FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            animationView = itemView.findViewById(R.id.featureAnimation);
            titleView = itemView.findViewById(R.id.featureTitle);
            descriptionView = itemView.findViewById(R.id.featureDescription);
        }
    }
}
