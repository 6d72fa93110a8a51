/*
 * Holds the selection state for a catalog of forty sleep sounds, kept as five groups of eight, and
 * publishes the previous, current and playing sound through LiveData. A click clears every
 * isSelected flag, marks the entry with the clicked id and moves the old current sound into last.
 * It then raises a play counter stored in MMKV and, in a coroutine, writes that count to the
 * achievement repository and publishes the achievements it reports as reached but not yet shown.
 * resumeView syncs the flags and last/current again without counting a play or touching the
 * playing sound. The three private fields start at the first sound of the first group, which is
 * the only entry built with isSelected true.
 */
package com.dortabex.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.R
import com.dortabex.sleep.data.DataMusic
import com.dortabex.sleep.enums.MusicType.ANIMAL
import com.dortabex.sleep.enums.MusicType.ATMOSPHERE
import com.dortabex.sleep.enums.MusicType.CITY
import com.dortabex.sleep.enums.MusicType.NATURE
import com.dortabex.sleep.enums.MusicType.SCENES
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.room.table.DataAchievement
import javax.inject.Inject
import kotlinx.coroutines.launch

class ViewModelMusic @Inject constructor(private val repository: RepAchievementList) : ViewModel() {

    /**
     * Gets a value only when the coroutine in onMusicClick finishes, and is replaced on each click
     * with whatever getAchievementReachedButNotShow returns.
     */
    val achievementsReachedList = MutableLiveData<List<DataAchievement>>()

    fun onMusicClick(dataMusic: DataMusic) {
        musicList.forEach { group ->
            group.forEach { music ->
                music.isSelected = false
                // Entries are matched by id, not by reference, so any DataMusic with the same id
                // selects the catalog entry. If no id matches, every flag ends false, yet the
                // argument still becomes current and playing.
                if (music.id == dataMusic.id) {
                    music.isSelected = true
                }
            }
        }
        // Last must take the old current before current is replaced. Clicking the same sound twice
        // makes last and current the same entry.
        _lastMusic = _currentMusic
        _currentMusic = dataMusic
        _playingMusic = _currentMusic
        // Each assignment to value is a synchronous LiveData set, so this method has to be called
        // on the main thread.
        lastMusic.value = _lastMusic
        currentMusic.value = _currentMusic
        playingMusic.value = _playingMusic

        // The count defaults to 0, so the first play stores 1. A stored 4 becomes 5, and that 5 is
        // both saved and passed to the repository.
        val songsPlayed: Int = MMKV.defaultMMKV().decodeInt("key_user_play_music_times", 0) + 1
        MMKV.defaultMMKV().encode("key_user_play_music_times", songsPlayed)

        // 获取成就
        viewModelScope.launch {
            // The count is written before the query, so an achievement that this play just reached
            // is already included in the list published next.
            repository.updatePlayMusicTimes(songsPlayed)
            achievementsReachedList.value = repository.getAchievementReachedButNotShow()
        }
    }

    /**
     * Rebuilds the selection from the flags without counting a play. Current is set to the catalog
     * entry, not to the argument. If no id matches, current keeps its old value and no entry stays
     * selected.
     */
    fun resumeView(dataMusic: DataMusic) {
        musicList.forEach { group ->
            group.forEach { music ->
                if (music.isSelected) {
                    // The flag is read before it is cleared on the next step, or it would be lost.
                    // If several entries were flagged, the last one in group order wins. If none
                    // was flagged, last keeps its previous value.
                    _lastMusic = music
                }
                music.isSelected = false

                if (music.id == dataMusic.id) {
                    _currentMusic = music
                    music.isSelected = true
                }
            }
        }

        lastMusic.value = _lastMusic
        currentMusic.value = _currentMusic
    }

    /**
     * Only forwards the achievement to the repository. Nothing is published back, so
     * achievementsReachedList changes only on the next music click.
     */
    fun achievementClick(dataAchievement: DataAchievement) {
        viewModelScope.launch {
            repository.achievementClick(dataAchievement)
        }
    }


    /**
     * Ids run from 0 to 39 in group order, so an id equals group × 8 + position: id 17 is
     * musicList[2][1]. Only id 0 is built with isSelected true, which matches the three private
     * fields set to musicList[0][0] below.
     */
    var musicList = listOf(
        listOf(
            DataMusic(
                0, R.drawable.ic_icon_sy_1, R.string.music_name_1,
                R.raw.music_natural_title_1, true, NATURE
            ),
            DataMusic(
                1, R.drawable.ic_icon_sy_2, R.string.music_name_2,
                R.raw.music_natural_title_2, false, NATURE
            ),
            DataMusic(
                2, R.drawable.ic_icon_sy_3, R.string.music_name_3,
                R.raw.music_natural_title_3, false, NATURE
            ),
            DataMusic(
                3, R.drawable.ic_icon_sy_4, R.string.music_name_4,
                R.raw.music_natural_title_4, false, NATURE
            ),
            DataMusic(
                4, R.drawable.ic_icon_sy_5, R.string.music_name_5,
                R.raw.music_natural_title_5, false, NATURE
            ),
            DataMusic(
                5, R.drawable.ic_icon_sy_6, R.string.music_name_6,
                R.raw.music_natural_title_6, false, NATURE
            ),
            DataMusic(
                6, R.drawable.ic_icon_sy_7, R.string.music_name_7,
                R.raw.music_natural_title_7, false, NATURE
            ),
            DataMusic(
                7, R.drawable.ic_icon_sy_8, R.string.music_name_8,
                R.raw.music_natural_title_8, false, NATURE
            )

        ),// 自然类
        listOf(
            DataMusic(
                8, R.drawable.ic_icon_sy_9, R.string.music_name_9,
                R.raw.music_animal_title_1, false, ANIMAL
            ),
            DataMusic(
                9, R.drawable.ic_icon_sy_10, R.string.music_name_10,
                R.raw.music_animal_title_2, false, ANIMAL
            ),
            DataMusic(
                10, R.drawable.ic_icon_sy_11, R.string.music_name_11,
                R.raw.music_animal_title_3, false, ANIMAL
            ),
            DataMusic(
                11, R.drawable.ic_icon_sy_12, R.string.music_name_12,
                R.raw.music_animal_title_4, false, ANIMAL
            ),
            DataMusic(
                12, R.drawable.ic_icon_sy_13, R.string.music_name_13,
                R.raw.music_animal_title_5, false, ANIMAL
            ),
            DataMusic(
                13, R.drawable.ic_icon_sy_14, R.string.music_name_14,
                R.raw.music_animal_title_6, false, ANIMAL
            ),
            DataMusic(
                14, R.drawable.ic_icon_sy_15, R.string.music_name_15,
                R.raw.music_animal_title_7, false, ANIMAL
            ),
            DataMusic(
                15, R.drawable.ic_icon_sy_16, R.string.music_name_16,
                R.raw.music_animal_title_8, false, ANIMAL
            )
        ),// 动物类
        listOf(
            DataMusic(
                16, R.drawable.ic_icon_sy_17, R.string.music_name_17,
                R.raw.music_city_title_1, false, CITY
            ),
            DataMusic(
                17, R.drawable.ic_icon_sy_18, R.string.music_name_18,
                R.raw.music_city_title_2, false, CITY
            ),
            DataMusic(
                18, R.drawable.ic_icon_sy_19, R.string.music_name_19,
                R.raw.music_city_title_3, false, CITY
            ),
            DataMusic(
                19, R.drawable.ic_icon_sy_20, R.string.music_name_20,
                R.raw.music_city_title_4, false, CITY
            ),
            DataMusic(
                20, R.drawable.ic_icon_sy_21, R.string.music_name_21,
                R.raw.music_city_title_5, false, CITY
            ),
            DataMusic(
                21, R.drawable.ic_icon_sy_22, R.string.music_name_22,
                R.raw.music_city_title_6, false, CITY
            ),
            DataMusic(
                22, R.drawable.ic_icon_sy_23, R.string.music_name_23,
                R.raw.music_city_title_7, false, CITY
            ),
            DataMusic(
                23, R.drawable.ic_icon_sy_24, R.string.music_name_24,
                R.raw.music_city_title_8, false, CITY
            )
        ),// 城市类
        listOf(
            DataMusic(
                24, R.drawable.ic_icon_sy_25, R.string.music_name_25,
                R.raw.music_scenes_title_1, false, SCENES
            ),
            DataMusic(
                25, R.drawable.ic_icon_sy_26, R.string.music_name_26,
                R.raw.music_scenes_title_2, false, SCENES
            ),
            DataMusic(
                26, R.drawable.ic_icon_sy_27, R.string.music_name_27,
                R.raw.music_scenes_title_3, false, SCENES
            ),
            DataMusic(
                27, R.drawable.ic_icon_sy_28, R.string.music_name_28,
                R.raw.music_scenes_title_4, false, SCENES
            ),
            DataMusic(
                28, R.drawable.ic_icon_sy_29, R.string.music_name_29,
                R.raw.music_scenes_title_5, false, SCENES
            ),
            DataMusic(
                29, R.drawable.ic_icon_sy_30, R.string.music_name_30,
                R.raw.music_scenes_title_6, false, SCENES
            ),
            DataMusic(
                30, R.drawable.ic_icon_sy_31, R.string.music_name_31,
                R.raw.music_scenes_title_7, false, SCENES
            ),
            DataMusic(
                31, R.drawable.ic_icon_sy_32, R.string.music_name_32,
                R.raw.music_scenes_title_8, false, SCENES
            )
        ),// 场景类
        listOf(
            DataMusic(
                32, R.drawable.ic_icon_sy_33, R.string.music_name_33,
                R.raw.music_atmosphere_title_1, false, ATMOSPHERE
            ),
            DataMusic(
                33, R.drawable.ic_icon_sy_34, R.string.music_name_34,
                R.raw.music_atmosphere_title_2, false, ATMOSPHERE
            ),
            DataMusic(
                34, R.drawable.ic_icon_sy_35, R.string.music_name_35,
                R.raw.music_atmosphere_title_3, false, ATMOSPHERE
            ),
            DataMusic(
                35, R.drawable.ic_icon_sy_36, R.string.music_name_36,
                R.raw.music_atmosphere_title_4, false, ATMOSPHERE
            ),
            DataMusic(
                36, R.drawable.ic_icon_sy_37, R.string.music_name_37,
                R.raw.music_atmosphere_title_5, false, ATMOSPHERE
            ),
            DataMusic(
                37, R.drawable.ic_icon_sy_38, R.string.music_name_38,
                R.raw.music_atmosphere_title_6, false, ATMOSPHERE
            ),
            DataMusic(
                38, R.drawable.ic_icon_sy_39, R.string.music_name_39,
                R.raw.music_atmosphere_title_7, false, ATMOSPHERE
            ),
            DataMusic(
                39, R.drawable.ic_icon_sy_40, R.string.music_name_40,
                R.raw.music_atmosphere_title_8, false, ATMOSPHERE
            )
        ),// 氛围类
    )// 音乐
        /**
         * Outside code cannot replace the list, but it can still change the isSelected flags of
         * its entries, as this class does.
         */
        private set

    /**
     * These fields must be declared after musicList, because Kotlin initializes properties in
     * order. Placed above it, they would index a list that is not yet initialized.
     */
    private var _lastMusic = musicList[0][0]
    private var _currentMusic = musicList[0][0]
    private var _playingMusic = musicList[0][0]

    /**
     * These hold no value until the first onMusicClick or resumeView, so observers receive nothing
     * before then.
     */
    val lastMusic = MutableLiveData<DataMusic>()
    val currentMusic = MutableLiveData<DataMusic>()
    val playingMusic = MutableLiveData<DataMusic>()
    /**
     * Reads the private field, which only onMusicClick changes. Before any click it returns
     * musicList[0][0], even after resumeView has run.
     */
    fun getMusic(): DataMusic {
        return _playingMusic
    }
}
