/*
 * Plays and lists the audio items of one resource, whose id comes from the launching intent.
 * onCreate reads the id, registers a progress callback with AudioPlayer, wires the seek bar and
 * calls setupCoverAndGoods, which observes a view model's goods list and turns it into Track
 * objects for AudioAdapter. The observer writes goodsList, tracks, currentTrack and adapter; the
 * click, seek and player callbacks act only once goodsList is set. The player callback, seek,
 * previous and next also require AudioPlayer.isCurrent(resId), while play/pause does not.
 */
package com.mivotor.lkjy.library.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsList;

import app.goods.GoodsListViewModel;
import app.playback.AudioPlayer;
import app.playback.Track;
import app.ui.paging.BaseActivity;
import app.util.AvatarImageLoader;
import app.util.BottomSpaceDecoration;
import app.util.CollectionUtils;
import app.util.DimenUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

public class AudioActivity extends BaseActivity {


  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.coverView)
  public ImageView coverView;

  @BindView(R.id.seekBar)
  public SeekBar seekBar;

  @BindView(R.id.playOrPauseBtn)
  public ImageButton playOrPauseBtn;

  @BindView(R.id.previousBtn)
  public ImageButton previousBtn;

  @BindView(R.id.nextBtn)
  public ImageButton nextBtn;

  @BindView(R.id.coverLayout)
  public ViewGroup coverLayout;

  @BindAnim(R.anim.audio_disc_rotation)
  public Animation diskRotationAnim;

  /**
   * Built anew each time the observer receives a non-empty list, so it is null before the first
   * load; the player callback checks for that.
   */
  public AudioAdapter adapter;

  /**
   * Null until the observer receives a non-empty list; the callbacks treat a non-null value as the
   * sign that tracks exist.
   */
  public GoodsList goodsList;

  public List<Track> tracks;

  /**
   * The track last applied to the list and cover; its URL is compared with each reported track so
   * the list redraws only on a change.
   */
  public Track currentTrack;

  public long resId;

  /**
   * Starting only when no animation is attached keeps per-tick calls from restarting the rotation
   * at its first frame; false removes it.
   */
  private void setCoverSpinning(boolean spinning) {
    if (spinning) {
      if (coverView.getAnimation() == null) {
        coverView.startAnimation(diskRotationAnim);
      }
    } else {
      coverView.clearAnimation();
    }
  }

  private void setupCoverAndGoods() {

    // The cover first shows the intent's image, then the current track's artist string, which
    // buildTracks fills from the goods image.
    String title = getIntent().getStringExtra("intent_key_res_name");
    setTitle(title);
    String image = getIntent().getStringExtra("intent_key_res_image");
    AvatarImageLoader.load(coverView, image, 0, true);

    GoodsListViewModel viewModel = ViewModelProviders.of(self).get(GoodsListViewModel.class);
    viewModel
        .getGoods()
        .observe(
            this,
            (goodsList) -> {
              // A null list is ignored, and so is an empty one below, leaving goodsList null and
              // the controls inert.
              if (goodsList == null) {
                return;
              }
              if (!CollectionUtils.isEmpty(goodsList.getGoodsList())) {
                AudioPlayer.setPlayMode(Player.REPEAT_MODE_ALL);
                this.goodsList = goodsList;
                List<Goods> goods = this.goodsList.getGoodsList();
                // buildTracks returns null only for a null or empty list, which the check above
                // has ruled out, so tracks is non-null here.
                tracks = buildTracks(goods);
                adapter = new AudioAdapter(resId, tracks);
                recyclerView.addItemDecoration(new BottomSpaceDecoration(self));
                recyclerView.setAdapter(adapter);

                // Restore the track and progress when this resource is already loaded in the player.
                if (this.goodsList != null && AudioPlayer.isCurrent(resId)) {

                  if (AudioPlayer.isPrepared()) {
                    currentTrack = AudioPlayer.getCurrentTrack();
                    adapter.setCurrentTrack(currentTrack);
                    adapter.notifyDataSetChanged();
                    AvatarImageLoader.load(coverView, currentTrack.getArtist(), 0, true);
                    // The float cast avoids integer division, which gives 0 short of the end:
                    // position 30000 of 120000 with max 100 gives 25.
                    seekBar.setProgress(
                        (int)
                            ((float) AudioPlayer.getPosition()
                                / AudioPlayer.getDuration()
                                * seekBar.getMax()));
                  }
                }
              }
            });

    viewModel.loadGoods(resId);
  }

  @OnClick({R.id.previousBtn, R.id.nextBtn, R.id.playOrPauseBtn, R.id.constraintLayout})
  public void onClick(View v) {
    // The constraintLayout click reaches this method but matches no case, so it has no effect.
    switch (v.getId()) {
      case R.id.previousBtn:
        if (goodsList == null) {
          return;
        }
        if (!AudioPlayer.isCurrent(resId)) {
          return;
        }
        // Previous and next act only when the player holds this resource, so they never step
        // through another resource's queue.
        AudioPlayer.skipToPrevious();
        break;
      case R.id.playOrPauseBtn:
        if (goodsList != null && goodsList.getGoodsList() != null) {
          // Unlike previous and next, this does not require isCurrent(resId); it passes this
          // resource's id and whole track list with index -1.
          AudioPlayer.setPlaylist(resId, tracks, -1);
        }
        break;
      case R.id.nextBtn:
        if (goodsList == null) {
          return;
        }
        if (!AudioPlayer.isCurrent(resId)) {
          return;
        }
        AudioPlayer.skipToNext();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.audio_activity);
    resId = getIntent().getLongExtra("intent_key_res_id", -1L);
    // With no id, no player callback, seek listener or goods load is set up, yet onDestroy still
    // calls AudioPlayer.unbind.
    if (resId == -1L) {
      return;
    }
    AudioPlayer.bind(
        this,
        (track, queueIndex, position, duration) -> {
          if (goodsList != null && AudioPlayer.isCurrent(resId)) {
            // The highlight and cover reload run only when the reported URL differs from
            // currentTrack, so progress ticks do not redraw the list.
            if (adapter != null
                && (currentTrack == null || !track.getUrl().equals(currentTrack.getUrl()))) {
              currentTrack = track;
              adapter.setCurrentTrack(currentTrack);
              adapter.notifyDataSetChanged();
              AvatarImageLoader.load(coverView, currentTrack.getArtist(), 0, true);
            }
            if (duration > 0) {
              seekBar.setProgress((int) ((float) position / duration * seekBar.getMax()));
            }
            setCoverSpinning(AudioPlayer.isPlaying());
            playOrPauseBtn.setSelected(AudioPlayer.isPlaying());
          }
        });
    seekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; the callback's own setProgress calls arrive with fromUser
            // false and so do not feed back into a seek.
            if (goodsList != null && AudioPlayer.isCurrent(resId) && fromUser) {
              // Maps progress back to player time: duration 120000 with max 100 and progress 25
              // gives 1200 × 25 = 30000.
              AudioPlayer.seekTo(
                  (long) ((float) AudioPlayer.getDuration() / seekBar.getMax() * progress));
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            if (goodsList == null || !AudioPlayer.isCurrent(resId)) {
              // A drag made while this resource is not loaded or not current springs back to 0
              // when released.
              seekBar.setProgress(0);
            }
          }
        });
    diskRotationAnim.setInterpolator(new LinearInterpolator());
    setupCoverAndGoods();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AudioPlayer.unbind(this);
  }

  public static class AudioViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iconView)
    public ImageView iconView;

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.timeView)
    public TextView timeView;

    public AudioViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Shares the activity's track list; the activity sets currentTrack and then calls
   * notifyDataSetChanged to refresh the highlight.
   */
  public static class AudioAdapter extends RecyclerView.Adapter<AudioViewHolder> {

    public long resId;

    public List<Track> tracks;

    public Track currentTrack;

    public AudioAdapter(long resId, List<Track> tracks) {
      this.resId = resId;
      this.tracks = tracks;
    }

    public void setCurrentTrack(Track track) {
      this.currentTrack = track;
    }

    @Override
    public void onBindViewHolder(
        @NonNull AudioViewHolder holder, int position, @NonNull List<Object> payloads) {
      super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
      return new AudioViewHolder(
          LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.autio_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioViewHolder holder, int position) {

      Track track = tracks.get(holder.getAdapterPosition());
      holder.titleView.setText(track.getTitle());
      holder.timeView.setText(track.getFormattedDuration());
      holder.titleView.setOnClickListener(
          v -> AudioPlayer.setPlaylist(resId, tracks, holder.getAdapterPosition(), false));
      // Rows match by URL, so two Track objects with equal URLs count as the same; both branches
      // set visibility and bold because recycled holders keep old state.
      if (currentTrack != null && track.getUrl().equals(currentTrack.getUrl())) {
        holder.iconView.setVisibility(View.VISIBLE);
        DimenUtils.setBold(holder.titleView, true);
        DimenUtils.setBold(holder.timeView, true);
      } else {
        holder.iconView.setVisibility(View.INVISIBLE);
        DimenUtils.setBold(holder.titleView, false);
        DimenUtils.setBold(holder.timeView, false);
      }
    }

    @Override
    public int getItemCount() {
      return tracks == null ? 0 : tracks.size();
    }
  }

  /**
   * The extra keys must match those read in onCreate and setupCoverAndGoods.
   */
  public static void start(Context context, long resId, String name, String image) {
    Intent starter = new Intent(context, AudioActivity.class);
    starter.putExtra("intent_key_res_id", resId);
    starter.putExtra("intent_key_res_name", name);
    starter.putExtra("intent_key_res_image", image);
    context.startActivity(starter);
  }

  @Nullable
  public static List<Track> buildTracks(List<Goods> goodsList) {
    if (goodsList == null || goodsList.isEmpty()) {
      return null;
    }
    List<Track> tracks = new ArrayList<>();
    for (Goods goods : goodsList) {
      Track track = new Track();
      // The goods image goes into the artist field, which the activity later loads as the cover.
      track.setArtist(goods.getImage());
      track.setTitle(goods.getGoodsName());
      track.setUrl(goods.getAudioSrc());
      // Scales by 1000 with a long literal, so the product is computed as a long; a duration of 95
      // becomes 95000.
      track.setDuration(goods.getDuration() * 1000L);
      tracks.add(track);
    }
    return tracks;
  }
}
