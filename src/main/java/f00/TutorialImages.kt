package f00

import com.selmenix.squad.R
import imageres.ImageResource

/** The tutorial's pages' images: one for the first page in every language, then one per language for each other page. */
object TutorialImages {
    val all = ImageResource(R.drawable.tutorial_all)
    val stepTwoEn = ImageResource(R.drawable.tutorial_step_2_en)
    val stepTwoFr = ImageResource(R.drawable.tutorial_step_2_fr)
    val stepThreeEn = ImageResource(R.drawable.tutorial_step_3_en)
    val stepThreeFr = ImageResource(R.drawable.tutorial_step_3_fr)
    val stepFourEn = ImageResource(R.drawable.tutorial_step_4_en)
    val stepFourFr = ImageResource(R.drawable.tutorial_step_4_fr)
    val stepFiveEn = ImageResource(R.drawable.tutorial_step_5_en)
    val stepFiveFr = ImageResource(R.drawable.tutorial_step_5_fr)
    val stepSixEn = ImageResource(R.drawable.tutorial_step_6_en)
    val stepSixFr = ImageResource(R.drawable.tutorial_step_6_fr)
}
