/*
 * Feeds a RecyclerView with search results. getItemCount and getItemViewType both check state in
 * the same order: loading, then an empty result for a non-empty keyword, then the user rows. Only
 * the user type is built and bound here. Every other type, and the end of every bind, is passed to
 * LoadingAdapter. A caller sets the keyword and the listener, then notifies the adapter.
 */
package com.zalnovia.com.main.person.addressbook.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.LoadingAdapter;

import java.util.List;

public class AddressBookSearchAdapter extends LoadingAdapter {

  /**
   * The only type handled here; the -1 and -2 types from getItemViewType go to LoadingAdapter.
   */
  private static final int VIEW_TYPE_USER = 1;

  private AddressBookSearchAdapterListener mListener;

  /**
   * Holds the caller's list by reference, so changes the caller makes show up after a notify call.
   */
  private List<User> mSearchUsers;

  /**
   * Used only to choose between no rows and a single empty-result row when the list is empty.
   */
  private String mKeyword;

  public void setListener(AddressBookSearchAdapterListener listener) {
    mListener = listener;
  }

  public void setKeyword(String keyword) {
    mKeyword = keyword;
  }

  public AddressBookSearchAdapter(List<User> users) {
    mSearchUsers = users;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    if (viewType == VIEW_TYPE_USER) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_address_book_user, parent, false);
      return new UserViewHolder(view);
    }

    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    int type = getItemViewType(position);

    if (type == VIEW_TYPE_USER) {
      // The position indexes the list directly, which works because user rows appear only when
      // every row is a user.
      configureUser(holder, mSearchUsers.get(position));

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mListener != null) {
            // Reports the position captured at bind time, not one read when the click happens.
            mListener.onClick(position);
          }
        }
      });
    }

    // Runs for every row type, including user rows after they are configured.
    super.onBindViewHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    // For example, keyword "ab" with no results gives 1 row of type -2, an empty keyword with no
    // results gives 0 rows, and 3 results give 3 rows.
    if (isLoading()) {
      return 1;
    } else if (mSearchUsers.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
      return 1;
    } else {
      return mSearchUsers.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type;
    if (isLoading()) {
      type = -1;
    } else if (mSearchUsers.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
      type = -2;
    } else {
      type = VIEW_TYPE_USER;
    }

    return type;
  }

  /**
   * The cast assumes the holder was built for VIEW_TYPE_USER. Glide crops the avatar and rounds
   * its corners with a 20 pixel radius, and shows the default avatar until the image loads.
   */
  private void configureUser(RecyclerView.ViewHolder holder, User user) {
    UserViewHolder userViewHolder = (UserViewHolder) holder;

    Glide.with(userViewHolder.avatarImage)
            .load(user.getAvatar())
            .transform(new CenterCrop(), new RoundedCorners(20))
            .placeholder(R.drawable.ic_default_avatar)
            .into(userViewHolder.avatarImage);

    userViewHolder.nameText.setText(user.getName());

    // If the role is null, the text is cleared, so a recycled holder does not keep the previous
    // user's role.
    if (user.getRole() != null) {
      userViewHolder.roleText.setText(user.getRole().getName());
    } else {
      userViewHolder.roleText.setText(null);
    }
  }

  /**
   * Looks up the three child views once per holder so that binding does not search the layout
   * again.
   */
  private class UserViewHolder extends RecyclerView.ViewHolder {

    ImageView avatarImage;

    TextView nameText;

    TextView roleText;

    public UserViewHolder(View itemView) {
      super(itemView);

      avatarImage = itemView.findViewById(R.id.iv_avatar);
      nameText = itemView.findViewById(R.id.tv_name);
      roleText = itemView.findViewById(R.id.tv_role);
    }
  }

  public interface AddressBookSearchAdapterListener {
    void onClick(int position);
  }
}
