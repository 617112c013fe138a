/*
 * Binds a list of sessions to rows, each showing the device name, its last-active time and a
 * sign-out control. A tap sends a delete request for that row's session, with the current user's
 * token. The reply goes to the context, which must also be the listener. The list is kept by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.rentalio.kitaboocloud.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;
import com.rentalio.services.listener.IServiceResponseListener;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per active session: the device, when it was last active, and a sign-out control that
 * deletes that session. The context is the screen, which hears the reply.
 */
public class ManageDeviceAdapter extends RecyclerView.Adapter<ManageDeviceAdapter.ViewHolder> {
    /**
     * Must implement IServiceResponseListener: the click handler casts it, and any other context
     * throws ClassCastException on the first tap.
     */
    private final Context context;
    private final List<FetchSessionServiceResponse.Session> sessions;
    private final Locale locale;

    public ManageDeviceAdapter(Context context, List<FetchSessionServiceResponse.Session> sessions, Locale locale) {
        this.context = context;
        this.sessions = sessions;
        // A null locale falls back to the device default, so the date formatter always gets a
        // locale.
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.manage_device_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FetchSessionServiceResponse.Session session = sessions.get(position);
        holder.deviceName.setText(session.getDeviceName());
        // getLastActive is treated as milliseconds for Date and shown as a medium date with a
        // short time in the adapter's locale.
        holder.lastActive.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
                .format(new Date(session.getLastActive())));
        // A new listener is set on every bind, so a recycled row always signs out the session it
        // shows now, never the one it showed before.
        holder.signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read when the user taps, not at bind time. This adapter never
                // removes the row itself; the screen must react to the reply.
                KitabooServiceAPI.getObject().getServiceAdapter().callDeleteSession(
                        UserController.getInstance(context).getUserVO().getToken(), session.getSessionId(),
                        (IServiceResponseListener) context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView deviceName;
        final TextView lastActive;
        final TextView signOut;

        ViewHolder(View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.deviceName);
            lastActive = itemView.findViewById(R.id.deviceLastActive);
            signOut = itemView.findViewById(R.id.deviceSignOut);
        }
    }
}
