// Stand-in for the five-stars rating library's NegativeReviewListener: told the stars of a low review.
package angtrim.com.fivestarslibrary

interface NegativeReviewListener {
    fun onNegativeReview(stars: Int)
}
