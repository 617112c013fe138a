package com.rentalio.kitaboocloud.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;

import java.util.List;
import java.util.Locale;

/**
 * PLACEHOLDER (issue 6): one row per active session.
 */
public class ManageDeviceAdapter extends RecyclerView.Adapter<ManageDeviceAdapter.ViewHolder> {
    private final Context context;
    private final List<FetchSessionServiceResponse.Session> sessions;
    private final Locale locale;

    public ManageDeviceAdapter(Context context, List<FetchSessionServiceResponse.Session> sessions, Locale locale) {
        this.context = context;
        this.sessions = sessions;
        this.locale = locale;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
